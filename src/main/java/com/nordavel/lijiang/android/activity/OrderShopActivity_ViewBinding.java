/*
 * Binds eighteen views of OrderShopActivity by id: buttons, text fields, the order-code row and
 * the product RecyclerView. unbind nulls the same eighteen fields. Any id that is missing, or
 * whose view is not of the requested class, makes the constructor throw with the quoted field name
 * in the message. unbind clears the target reference first, so it can succeed only once per
 * binding.
 */
package com.nordavel.lijiang.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class OrderShopActivity_ViewBinding implements Unbinder {
  private OrderShopActivity target;

  @UiThread
  public OrderShopActivity_ViewBinding(OrderShopActivity target) {
    // Delegates to the two-argument form using the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderShopActivity_ViewBinding(OrderShopActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backBtn'", Button.class);
    target.expressType = Utils.findRequiredViewAsType(source, R.id.express_type, "field 'expressType'", TextView.class);
    target.expressPhone = Utils.findRequiredViewAsType(source, R.id.express_phone, "field 'expressPhone'", TextView.class);
    target.expressAddress = Utils.findRequiredViewAsType(source, R.id.express_address, "field 'expressAddress'", TextView.class);
    target.tvCodeName = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tvCodeName'", TextView.class);
    target.orderCodeText = Utils.findRequiredViewAsType(source, R.id.order_code_text, "field 'orderCodeText'", TextView.class);
    target.qrCodeButton = Utils.findRequiredViewAsType(source, R.id.qr_code_btn, "field 'qrCodeButton'", Button.class);
    target.companyNameText = Utils.findRequiredViewAsType(source, R.id.company_name_text, "field 'companyNameText'", TextView.class);
    // The RecyclerView is only looked up here; its layout manager and adapter are attached later
    // by the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.payment_text = Utils.findRequiredViewAsType(source, R.id.payment_text, "field 'payment_text'", TextView.class);
    target.expressPay = Utils.findRequiredViewAsType(source, R.id.express_pay, "field 'expressPay'", TextView.class);
    target.sumPay = Utils.findRequiredViewAsType(source, R.id.sum_pay, "field 'sumPay'", TextView.class);
    target.actualPay = Utils.findRequiredViewAsType(source, R.id.actual_pay, "field 'actualPay'", TextView.class);
    target.orderNumText = Utils.findRequiredViewAsType(source, R.id.order_num_text, "field 'orderNumText'", TextView.class);
    target.orderTimeText = Utils.findRequiredViewAsType(source, R.id.order_time_text, "field 'orderTimeText'", TextView.class);
    target.contactService = Utils.findRequiredViewAsType(source, R.id.contact_service, "field 'contactService'", TextView.class);
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancelOrder'", Button.class);
    // llOrderCode is bound last, but since each lookup is independent, the order has no effect on
    // the result.
    target.llOrderCode = Utils.findRequiredViewAsType(source, R.id.ll_order_code, "field 'llOrderCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShopActivity target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.expressType = null;
    target.expressPhone = null;
    target.expressAddress = null;
    target.tvCodeName = null;
    target.orderCodeText = null;
    target.qrCodeButton = null;
    target.companyNameText = null;
    target.recyclerView = null;
    target.payment_text = null;
    target.expressPay = null;
    target.sumPay = null;
    target.actualPay = null;
    target.orderNumText = null;
    target.orderTimeText = null;
    target.contactService = null;
    target.cancelOrder = null;
    target.llOrderCode = null;
  }
}
