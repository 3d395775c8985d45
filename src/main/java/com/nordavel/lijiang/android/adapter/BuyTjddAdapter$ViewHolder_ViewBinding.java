/*
 * Binds the five views of a BuyTjddAdapter row into its ViewHolder fields and clears them again.
 * The constructor looks each view up by id in the row view; unbind nulls the same fields and may
 * be called only once.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class BuyTjddAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BuyTjddAdapter.ViewHolder target;

    @UiThread
    public BuyTjddAdapter$ViewHolder_ViewBinding(BuyTjddAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type; the quoted field
        // name appears in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.item_buy_title, "field 'title'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.item_buy_iv, "field 'imageView'", ImageView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.item_buy_money, "field 'money'", TextView.class);
        target.beizhu = Utils.findRequiredViewAsType(source, R.id.item_buy_beizhu, "field 'beizhu'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.item_buy_count, "field 'count'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        BuyTjddAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.imageView = null;
        target.money = null;
        target.beizhu = null;
        target.count = null;



    }
}
