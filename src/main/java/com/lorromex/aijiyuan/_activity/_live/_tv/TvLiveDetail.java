package com.lorromex.aijiyuan._activity._live._tv;

import java.util.List;

public class TvLiveDetail {

    private String name;
    private String androidUrl;
    private String content;
    private List<String> program;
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

    public List<String> getProgram() {
        return program;
    }

    public String getTextContent() {
        return textContent;
    }
}
