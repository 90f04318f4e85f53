/*
 * Loads an image URL into an ImageView with Glide, scoped to the view's context.
 */
package com.wrq.library.helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {

    public static void load(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
