/*
 * Connects CyxxActivity's @BindView fields to the views in its layout and clears them again. The
 * one-argument constructor binds against the window's decor view; the two-argument one looks up
 * each id under the given root with Utils.findRequiredViewAsType, which fails, naming the field,
 * when a view is missing or has another type. unbind may run once after binding: it nulls the
 * activity's view fields and drops the target.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class CyxxActivity_ViewBinding implements Unbinder {
    /**
     * Set only between binding and unbind; null afterwards marks the bindings as cleared.
     */
    private CyxxActivity target;

    @UiThread
    public CyxxActivity_ViewBinding(CyxxActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CyxxActivity_ViewBinding(CyxxActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'titleView'", TitleView.class);
        target.cyxx_havemsg_layout = Utils.findRequiredViewAsType(source, R.id.cyxx_havemsg_layout, "field 'cyxx_havemsg_layout'", RelativeLayout.class);
        target.cyxx_nomsg_layout = Utils.findRequiredViewAsType(source, R.id.cyxx_nomsg_layout, "field 'cyxx_nomsg_layout'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        target.cyxx_addperson_btn = Utils.findRequiredViewAsType(source, R.id.cyxx_addperson_btn, "field 'cyxx_addperson_btn'", Button.class);
        target.sadd_person_btn = Utils.findRequiredViewAsType(source, R.id.sadd_person_btn, "field 'sadd_person_btn'", Button.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CyxxActivity target = this.target;
        // A second unbind call throws here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.cyxx_havemsg_layout = null;
        target.cyxx_nomsg_layout = null;
        target.recyclerView = null;
        target.cyxx_addperson_btn = null;
        target.sadd_person_btn = null;
        target.refresh_layout = null;
    }
}
