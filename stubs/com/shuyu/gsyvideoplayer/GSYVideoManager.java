// Stand-in for GSYVideoPlayer's manager.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    public static StandardGSYVideoPlayer playing;

    /**
     * Only clears the field; the library also stops playback.
     */
    public static void releaseAllVideos() {
        playing = null;
    }
}
