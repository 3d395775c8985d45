/*
 * Fills the six TextView fields of an OrderAdapter.OrderFooter holder (the date line and five
 * action buttons) with views found by id in the footer row, and clears them on unbind.
 * ButterKnife.bind in the holder's constructor creates one binding per holder.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class OrderAdapter$OrderFooter_ViewBinding implements Unbinder {
  private OrderAdapter.OrderFooter target;

  @UiThread
  public OrderAdapter$OrderFooter_ViewBinding(OrderAdapter.OrderFooter target, View source) {
    this.target = target;

    target.orderDateText = Utils.findRequiredViewAsType(source, R.id.order_date_text, "field 'orderDateText'", TextView.class);
    target.orderPay = Utils.findRequiredViewAsType(source, R.id.order_pay, "field 'orderPay'", TextView.class);
    // The field orderCancel comes from the id cancel_order, the one id here whose word order
    // differs from its field name.
    target.orderCancel = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'orderCancel'", TextView.class);
    target.orderQrCode = Utils.findRequiredViewAsType(source, R.id.order_qr_code, "field 'orderQrCode'", TextView.class);
    target.orderReceived = Utils.findRequiredViewAsType(source, R.id.order_received, "field 'orderReceived'", TextView.class);
    target.orderEvaluate = Utils.findRequiredViewAsType(source, R.id.order_evaluate, "field 'orderEvaluate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.OrderFooter target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDateText = null;
    target.orderPay = null;
    target.orderCancel = null;
    target.orderQrCode = null;
    target.orderReceived = null;
    target.orderEvaluate = null;
  }
}
