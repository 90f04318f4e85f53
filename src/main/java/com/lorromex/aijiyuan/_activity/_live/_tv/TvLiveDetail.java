/*
 * Read-only details of one TV channel, filled by Gson from the data field of the detail request's
 * answer.
 */
package com.lorromex.aijiyuan._activity._live._tv;

public class TvLiveDetail {

    private String name;
    private String androidUrl;
    private String content;
    private String program;
    private String textContent;

    public String getName() {
        return name;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getContent() {
        return content;
    }

    public String getProgram() {
        return program;
    }

    public String getTextContent() {
        return textContent;
    }
}
