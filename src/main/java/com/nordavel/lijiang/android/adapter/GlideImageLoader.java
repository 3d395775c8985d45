/*
 * Loads banner images with Glide into the ImageView the banner supplies, optionally using one
 * drawable resource as both the placeholder and the error image.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    /**
     * Drawable resource id. 0, which is also what the no-argument constructor leaves, means no
     * placeholder or error image is applied.
     */
    private int defaultResImg;

    public GlideImageLoader() {
    }

    /**
     * @param defaultResImg
     * 传递0时表示不设置占位图
     */
    GlideImageLoader(int defaultResImg) {
        this.defaultResImg = defaultResImg;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (defaultResImg != 0) {
            RequestOptions options = new RequestOptions()
                    .placeholder(defaultResImg)
                    .error(defaultResImg);
            // A new RequestOptions is built on every call; path goes to Glide's load unchanged.
            Glide.with(context).load(path).apply(options).into(imageView);
        } else {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
