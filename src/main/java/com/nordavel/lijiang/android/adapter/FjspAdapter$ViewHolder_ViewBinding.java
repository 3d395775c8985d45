/*
 * Resolves the eight views of a FjspAdapter.ViewHolder from a row's root view, checks each view's
 * class and assigns it to the matching holder field. unbind nulls all of those fields. The target
 * field is set once by the constructor and cleared at the start of unbind. A repeated unbind
 * therefore finds it null and throws IllegalStateException, so the holder is never cleared twice.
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
import com.nordavel.lijiang.android.utils.StartLayout;

public class FjspAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FjspAdapter.ViewHolder target;

  @UiThread
  public FjspAdapter$ViewHolder_ViewBinding(FjspAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has a different class; the
    // quoted field name is used only in that message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_item2_iv, "field 'imageView'", ImageView.class);
    target.tv_ct = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_tv_ct, "field 'tv_ct'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_tv_distance, "field 'tv_distance'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_item2_money, "field 'money'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_fjsp_ll, "field 'linearLayout'", LinearLayout.class);
    // The star row must be the app's own StartLayout under this id, because the lookup casts to
    // that class.
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.fragmnet_chwl_star, "field 'startLayout'", StartLayout.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.fragment_item_d, "field 'desc'", TextView.class);
    // location is the icon shown beside the distance text; FjspAdapter hides and shows it together
    // with tv_distance.
    target.location = Utils.findRequiredViewAsType(source, R.id.fragment_chwl_tv_location, "field 'location'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FjspAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tv_ct = null;
    target.tv_distance = null;
    target.money = null;
    target.linearLayout = null;
    target.startLayout = null;
    target.desc = null;
    target.location = null;
  }
}
