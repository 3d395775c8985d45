/*
 * Connects an AdHolder's image and divider fields to views found by id in its item view, and later
 * clears them. The constructor must run first, and unbind then nulls the fields once.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class InformationAdapter$AdHolder_ViewBinding implements Unbinder {
  private InformationAdapter.AdHolder target;

  @UiThread
  public InformationAdapter$AdHolder_ViewBinding(InformationAdapter.AdHolder target, View source) {
    this.target = target;

    target.adImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'adImage'", ImageView.class);
    target.divideLine = Utils.findRequiredView(source, R.id.info_divide_line, "field 'divideLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.AdHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adImage = null;
    target.divideLine = null;
  }
}
