/*
 * Binds the image and the clickable container of an HbhdAdapter.ViewHolder to the row's views and
 * releases them on unbind. Either lookup throws an exception if the row layout lacks that id or
 * holds another view class there.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class HbhdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HbhdAdapter.ViewHolder target;

  @UiThread
  public HbhdAdapter$ViewHolder_ViewBinding(HbhdAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'imageView'", ImageView.class);
    target.hbhd_layout = Utils.findRequiredViewAsType(source, R.id.hbhd_layout, "field 'hbhd_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw rather than repeat.
    HbhdAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.hbhd_layout = null;
  }
}
