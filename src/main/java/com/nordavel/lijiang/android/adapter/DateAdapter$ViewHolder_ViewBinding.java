/*
 * Binds the week and date TextViews and the LinearLayout of a DateAdapter row into its ViewHolder
 * and clears them again. The constructor looks each view up by id; unbind nulls all three once and
 * throws if called again.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class DateAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DateAdapter.ViewHolder target;

    @UiThread
    public DateAdapter$ViewHolder_ViewBinding(DateAdapter.ViewHolder target, View source) {
        this.target = target;

        // A lookup fails with an error naming the field if the id is missing or the view type
        // differs.
        target.week = Utils.findRequiredViewAsType(source, R.id.rl_date_item_week, "field 'week'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.rl_date_item_date, "field 'date'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.rl_date_item_ll, "field 'll'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        DateAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.week = null;
        target.date = null;
        target.ll = null;


    }
}
