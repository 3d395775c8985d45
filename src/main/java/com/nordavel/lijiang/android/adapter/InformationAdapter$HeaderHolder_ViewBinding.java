/*
 * Connects a HeaderHolder's banner field to the view with the image_banner id when constructed,
 * and clears it on unbind. A second unbind throws because target is already null.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.youth.banner.Banner;

public class InformationAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private InformationAdapter.HeaderHolder target;

  @UiThread
  public InformationAdapter$HeaderHolder_ViewBinding(InformationAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view is not a Banner.
    target.imageBanner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'imageBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBanner = null;
  }
}
