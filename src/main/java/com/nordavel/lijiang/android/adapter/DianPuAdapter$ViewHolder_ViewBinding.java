/*
 * Looks up each of the six views that a DianPuAdapter.ViewHolder needs under the row's root view,
 * checks each view's class and stores it on the holder. unbind nulls those same fields again. The
 * target reference also records whether the holder is bound: the constructor sets it and unbind
 * clears it first, so a second unbind throws IllegalStateException.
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

public class DianPuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DianPuAdapter.ViewHolder target;

  @UiThread
  public DianPuAdapter$ViewHolder_ViewBinding(DianPuAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another
    // class; the quoted field name only labels that error message.
    target.tv_old = Utils.findRequiredViewAsType(source, R.id.item_dianpu_old, "field 'tv_old'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_dianpu_ll, "field 'linearLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_dianpu_title, "field 'title'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.item_dianpu_new, "field 'tv_new'", TextView.class);
    target.sold = Utils.findRequiredViewAsType(source, R.id.item_dianpu_sold, "field 'sold'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_dianpu_iv, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianPuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_old = null;
    target.linearLayout = null;
    target.title = null;
    target.tv_new = null;
    target.sold = null;
    target.imageView = null;
  }
}
