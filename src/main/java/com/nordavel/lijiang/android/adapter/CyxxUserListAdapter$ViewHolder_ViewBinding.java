/*
 * Binds the five views of a CyxxUserListAdapter row (three TextViews, the edit icon and the row
 * layout) into its ViewHolder and clears them again. The constructor looks each view up by id in
 * the row view, and unbind nulls them once; a second unbind throws.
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

public class CyxxUserListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CyxxUserListAdapter.ViewHolder target;

    @UiThread
    public CyxxUserListAdapter$ViewHolder_ViewBinding(CyxxUserListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is of another type,
        // naming the field given in this string.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phoneNumber'", TextView.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardnumber, "field 'cardNumber'", TextView.class);
        target.edit_image = Utils.findRequiredViewAsType(source, R.id.edit_image, "field 'edit_image'", ImageView.class);
        target.cyxx_layout = Utils.findRequiredViewAsType(source, R.id.cyxx_layout, "field 'cyxx_layout'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CyxxUserListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind call sees null and fails.
        this.target = null;

        target.title = null;
        target.phoneNumber = null;
        target.cardNumber = null;
        target.edit_image = null;
        target.cyxx_layout = null;


    }
}
