/*
 * Fills a YxtcAdapter.ViewHolder from one product row: the picture, the name, the new and old
 * price texts, the clickable layout, and a plain view whose visibility the adapter toggles. Every
 * lookup but the last checks the view's type. The last one takes the view as a plain View with no
 * cast.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class YxtcAdapter$ViewHolder_ViewBinding implements Unbinder {
    private YxtcAdapter.ViewHolder target;

    @UiThread
    public YxtcAdapter$ViewHolder_ViewBinding(YxtcAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type throws, and the quoted text names the field.
        target.iv = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_item1_iv, "field 'iv'", ImageView.class);
        target.tv_tc = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_item_tc, "field 'tv_tc'", TextView.class);
        target.tv_new = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_item_new, "field 'tv_new'", TextView.class);
        target.tv_old = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_item_old, "field 'tv_old'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_yxtc_ll, "field 'linearLayout'", LinearLayout.class);
        target.view = Utils.findRequiredView(source, R.id.fragment_chwl_item1_view, "field 'view'");
    }

    @CallSuper
    @Override
    public void unbind() {
        YxtcAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the check above and throw, rather than
        // clear the fields again.
        this.target = null;

        // All six fields are nulled so the holder keeps no views after unbind.
        target.iv = null;
        target.tv_tc = null;
        target.tv_new = null;
        target.tv_old = null;
        target.linearLayout = null;
        target.view = null;
    }
}
