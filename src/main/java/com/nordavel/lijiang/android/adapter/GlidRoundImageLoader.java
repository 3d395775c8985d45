/*
 * Loads banner images through Glide into the given ImageView, rounding the corners with a 25-pixel
 * radius and no margin.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Banner image loader backed by Glide, with rounded corners (as HttpUtil.RoundImage).
 */
public class GlidRoundImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // bitmapTransform makes the rounded-corner transformation the transformation used for this
        // load, whatever the path points to.
        Glide.with(context).load(path)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(25, 0)))
                .into(imageView);
    }
}
