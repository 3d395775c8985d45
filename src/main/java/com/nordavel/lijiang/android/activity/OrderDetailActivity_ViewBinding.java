/*
 * Connects OrderDetailActivity's view fields to its layout and later clears them. The one-argument
 * constructor searches the activity's decor view; the two-argument one looks up each id in the
 * given source and assigns the result to the matching field, and fails with the quoted field name
 * when a view is missing or of another type. unbind drops the activity reference, nulls every
 * bound field and may succeed only once.
 */
package com.nordavel.lijiang.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the bindings as already cleared.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The window's decor view is the search root, so every view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the error message, so a missing id or a view of the wrong
    // class reports exactly which field failed.
    target.llOrderCode = Utils.findRequiredViewAsType(source, R.id.ll_order_code, "field 'llOrderCode'", LinearLayout.class);
    target.productButton = Utils.findRequiredViewAsType(source, R.id.product_btn, "field 'productButton'", Button.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'image'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.product_name_text, "field 'nameText'", TextView.class);
    target.tvRefuseReturn = Utils.findRequiredViewAsType(source, R.id.tv_refuse_return, "field 'tvRefuseReturn'",
        TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.product_price_text, "field 'priceText'", TextView.class);
    target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.payment_layout, "field 'paymentLayout'", LinearLayout.class);
    // border is declared as a plain View, so this lookup skips the type check that the other
    // lookups perform.
    target.border = Utils.findRequiredView(source, R.id.border, "field 'border'");
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.returnOrder = Utils.findRequiredViewAsType(source, R.id.return_order, "field 'returnOrder'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.orderCodeText = Utils.findRequiredViewAsType(source, R.id.order_code_text, "field 'orderCodeText'", TextView.class);
    target.qrCodeButton = Utils.findRequiredViewAsType(source, R.id.qr_code_btn, "field 'qrCodeButton'", Button.class);
    target.paymentText = Utils.findRequiredViewAsType(source, R.id.payment_text, "field 'paymentText'", TextView.class);
    target.discountText = Utils.findRequiredViewAsType(source, R.id.discount_text, "field 'discountText'", TextView.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.orderAddressText = Utils.findRequiredViewAsType(source, R.id.order_address_text, "field 'orderAddressText'", TextView.class);
    target.orderNumText = Utils.findRequiredViewAsType(source, R.id.order_num_text, "field 'orderNumText'", TextView.class);
    target.orderTimeText = Utils.findRequiredViewAsType(source, R.id.order_time_text, "field 'orderTimeText'", TextView.class);
    target.packageRv = Utils.findRequiredViewAsType(source, R.id.package_rv, "field 'packageRv'", RecyclerView.class);
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancelOrder'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call stops at the check above.
    this.target = null;

    // Nulling each field means the activity no longer holds references to the layout's views after
    // unbinding.
    target.llOrderCode = null;
    target.productButton = null;
    target.image = null;
    target.nameText = null;
    target.tvRefuseReturn = null;
    target.priceText = null;
    target.paymentLayout = null;
    target.border = null;
    target.addressLayout = null;
    target.returnOrder = null;
    target.backButton = null;
    target.orderCodeText = null;
    target.qrCodeButton = null;
    target.paymentText = null;
    target.discountText = null;
    target.addressName = null;
    target.orderAddressText = null;
    target.orderNumText = null;
    target.orderTimeText = null;
    target.packageRv = null;
    target.cancelOrder = null;
  }
}
