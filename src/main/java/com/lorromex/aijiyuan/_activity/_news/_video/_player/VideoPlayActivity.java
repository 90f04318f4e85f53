/*
 * Plays one short video in a full-window player. start puts the chosen item into the intent.
 * onCreate reads the item back, makes a StandardGSYVideoPlayer the whole content view, sets the
 * player up with the item's URL and title, and starts playback.
 */
package com.lorromex.aijiyuan._activity._news._video._player;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorromex.aijiyuan._activity._news._video.ShortVideoItem;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class VideoPlayActivity extends AppCompatActivity {

    public static void start(Context context, String type, int position, int page, List<ShortVideoItem> list) {
        // Sends only the item at position, which must index into list; the item travels as a
        // Serializable extra.
        context.startActivity(new Intent(context, VideoPlayActivity.class).putExtra("item", list.get(position)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the "item" extra that start puts in.
        ShortVideoItem item = (ShortVideoItem) getIntent().getSerializableExtra("item");
        StandardGSYVideoPlayer player = new StandardGSYVideoPlayer(this, null);
        setContentView(player);
        player.setUp(item.getVideoUrl(), true, item.getVideoTitle());
        player.startPlayLogic();
    }
}
