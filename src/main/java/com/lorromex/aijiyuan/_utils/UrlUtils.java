/*
 * Prefixes a path with the ajy.baseUrl system property, or with a local default when the property
 * is unset.
 */
package com.lorromex.aijiyuan._utils;

public class UrlUtils {

    public static String buildUrl(String path) {
        return System.getProperty("ajy.baseUrl", "http://localhost:8080") + path;
    }
}
