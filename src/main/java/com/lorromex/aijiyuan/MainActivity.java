/*
 * Shows one ShortVideoFragment over the whole content area. Without an "otherId" extra it shows
 * the general list; with one it shows that id's list, passing the intent's "flag" extra, which
 * defaults to 1.
 */
package com.lorromex.aijiyuan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorromex.aijiyuan._activity._news._video.ShortVideoFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String otherId = getIntent().getStringExtra("otherId");
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, otherId == null
                ? ShortVideoFragment.newInstance() : ShortVideoFragment.newOtherInstance(otherId, getIntent().getIntExtra("flag", 1))).commit();
    }
}
