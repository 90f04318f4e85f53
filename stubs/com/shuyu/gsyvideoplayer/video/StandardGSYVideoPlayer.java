// Stand-in for GSYVideoPlayer's player, with no renderer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends LinearLayout {

    private final TextView backButton = add("返回");
    private final TextView titleTextView = add("");
    private final TextView fullscreenButton = add("全屏");
    private String url;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView add(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        addView(view);
        return view;
    }

    /**
     * cacheWithPlay is ignored here; the library caches the stream while playing.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
    }

    /**
     * Only records this player; the library starts actual playback.
     */
    public void startPlayLogic() {
        GSYVideoManager.playing = this;
    }

    public String getUrl() {
        return url;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getBackButton() {
        return backButton;
    }

    public TextView getFullscreenButton() {
        return fullscreenButton;
    }
}
