/*
 * Opens the system share chooser with a plain-text message. The subject is title and the body is
 * text, a newline, then url; the chooser also shows title.
 */
package com.lorromex.aijiyuan._utils;

import android.app.Activity;
import android.content.Intent;

public class ShareUtils {

    public void share(Activity activity, String url, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
