/*
 * Shows a list of image paths full screen in a swipeable pager. The Builder keeps the list, and
 * create() builds a ViewPager whose adapter makes one ImageView per page. Each page is loaded with
 * Glide and removed again when the pager drops it. A tap on any page dismisses the whole dialog.
 * setImages must be called before the dialog is shown, because getCount reads the list directly.
 */
package com.nordavel.lijiang.android.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 全屏查看图片，左右滑动切换，点击图片关闭
 */
public class ImageDialog extends Dialog {

    private ImageDialog(@NonNull Context context) {
        // The full-screen black theme without a title bar gives the pager the whole screen, so no
        // window feature request is needed.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    public static class Builder {
        private final Context context;
        private List<String> images;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImages(List<String> images) {
            this.images = images;
            return this;
        }

        public ImageDialog create() {
            final ImageDialog dialog = new ImageDialog(context);
            ViewPager viewPager = new ViewPager(context);
            viewPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return images.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    // Each page's key object is its own ImageView, since instantiateItem returns
                    // that view.
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    ImageView imageView = new ImageView(context);
                    // Glide loads the image off the main thread and sets it when ready, so a page
                    // can show blank at first.
                    Glide.with(context).load(images.get(position)).into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    // The view has to be added to the container here; returning it without adding
                    // it would leave the page empty.
                    container.addView(imageView);
                    return imageView;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    // Pages the pager lets go are removed, so only the pages it keeps stay
                    // attached.
                    container.removeView((View) object);
                }
            });
            dialog.setContentView(viewPager);
            return dialog;
        }
    }
}
