/*
 * Binds the one state TextView of an OrderAdapter.OrderHeader holder to order_state_text and
 * clears it on unbind; ButterKnife.bind in the holder's constructor creates it.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class OrderAdapter$OrderHeader_ViewBinding implements Unbinder {
  private OrderAdapter.OrderHeader target;

  @UiThread
  public OrderAdapter$OrderHeader_ViewBinding(OrderAdapter.OrderHeader target, View source) {
    this.target = target;

    target.orderStateText = Utils.findRequiredViewAsType(source, R.id.order_state_text, "field 'orderStateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.OrderHeader target = this.target;
    // A repeated unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStateText = null;
  }
}
