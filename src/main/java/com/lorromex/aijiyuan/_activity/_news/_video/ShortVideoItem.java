/*
 * One short video as the list request returns it, read-only and filled by Gson. It is Serializable
 * so VideoPlayActivity can carry it in an intent extra.
 */
package com.lorromex.aijiyuan._activity._news._video;

import java.io.Serializable;

public class ShortVideoItem implements Serializable {

    private String videoId;
    private String imgUrl;
    private String videoTitle;
    private String videoUrl;
    private int playNum;
    private int praiseNum;

    public String getVideoId() {
        return videoId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getPlayNum() {
        return playNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }
}
