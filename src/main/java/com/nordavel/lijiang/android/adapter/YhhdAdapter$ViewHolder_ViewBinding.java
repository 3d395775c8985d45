/*
 * Fills a YhhdAdapter.ViewHolder with one row's title text, card image and clickable layout, and
 * clears them again on unbind. Each lookup fails with an error naming the field if the row lacks
 * the id or the view has another type. The holder reference is dropped on the first unbind, so a
 * second call throws.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class YhhdAdapter$ViewHolder_ViewBinding implements Unbinder {
    private YhhdAdapter.ViewHolder target;

    @UiThread
    public YhhdAdapter$ViewHolder_ViewBinding(YhhdAdapter.ViewHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.item_hbhd_title, "field 'name'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'imageView'", ImageView.class);
        target.yhhd_layout = Utils.findRequiredViewAsType(source, R.id.yhhd_layout, "field 'yhhd_layout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        YhhdAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.imageView = null;
        target.yhhd_layout = null;
    }
}
