// Stand-in for GSYVideoPlayer's orientation helper.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.view.View;

public class OrientationUtils {

    private final Activity activity;

    public OrientationUtils(Activity activity, View player) {
        this.activity = activity;
    }

    public void resolveByClick() {
        activity.setRequestedOrientation(getScreenType() == 0 ? 1 : 0);
    }

    /** The requested orientation: 0 landscape, 1 portrait. */
    public int getScreenType() {
        return activity.getRequestedOrientation();
    }

    /**
     * Empty here; the library disables its orientation sensor listener.
     */
    public void releaseListener() {
    }
}
