/*
 * Current time in milliseconds since the Unix epoch, as a decimal string.
 */
package com.wrq.library.helper;

public class TimeHelper {

    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
