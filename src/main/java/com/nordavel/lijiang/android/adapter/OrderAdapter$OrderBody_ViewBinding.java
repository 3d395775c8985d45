/*
 * Fills the five view fields of an OrderAdapter.OrderBody holder with views found by id in the
 * inflated row, and clears them again on unbind; ButterKnife.bind in the holder's constructor
 * creates one binding per holder.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class OrderAdapter$OrderBody_ViewBinding implements Unbinder {
  private OrderAdapter.OrderBody target;

  @UiThread
  public OrderAdapter$OrderBody_ViewBinding(OrderAdapter.OrderBody target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type, and
    // the message names the field, such as 'orderImage'.
    target.orderImage = Utils.findRequiredViewAsType(source, R.id.order_image, "field 'orderImage'", ImageView.class);
    target.orderNameText = Utils.findRequiredViewAsType(source, R.id.order_name_text, "field 'orderNameText'", TextView.class);
    target.desText = Utils.findRequiredViewAsType(source, R.id.des_text, "field 'desText'", TextView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'countText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.OrderBody target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderImage = null;
    target.orderNameText = null;
    target.desText = null;
    target.countText = null;
    target.priceText = null;
  }
}
