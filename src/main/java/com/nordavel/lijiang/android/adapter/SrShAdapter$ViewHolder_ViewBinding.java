/*
 * Butter Knife view binding for the row holder of SrShAdapter. The constructor looks up seven
 * views in the inflated row and assigns them to the holder's fields, and unbind clears them again.
 * The binding keeps the holder in target between the two calls, so unbind may run at most once.
 * The holder's fields must not be private, because they are assigned directly from this class.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.StartLayout;

/**
 * Fills each ViewHolder field with its view in the row. A missing id or wrong view type fails
 * here, not at first use.
 */
public class SrShAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SrShAdapter.ViewHolder target;

  @UiThread
  public SrShAdapter$ViewHolder_ViewBinding(SrShAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error message if the view is absent.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fg_sr_sh_item_iv, "field 'imageView'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.fg_sr_sh_item_name, "field 'name'", TextView.class);
    target.jindian = Utils.findRequiredViewAsType(source, R.id.fg_sr_sh_item_jindian, "field 'jindian'", Button.class);
    // The stars view is found under starLayout, an id without the row prefix that the other
    // lookups use, so an edit to the layout must keep that exact id.
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.starLayout, "field 'startLayout'", StartLayout.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.fg_sr_sh_item_distance, "field 'distance'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.fg_sr_sh_item_location, "field 'location'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.item_buy_desc, "field 'desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fields can still be nulled after this.target has been cleared.
    SrShAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes the holder stop referencing the row views.
    target.imageView = null;
    target.name = null;
    target.jindian = null;
    target.startLayout = null;
    target.distance = null;
    target.location = null;
    target.desc = null;
  }
}
