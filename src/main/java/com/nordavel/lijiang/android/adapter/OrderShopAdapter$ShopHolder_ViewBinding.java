/*
 * Assigns an OrderShopAdapter.ShopHolder's ImageView and six TextViews from views found by id in
 * the row, and nulls them in unbind. Field names differ from ids here: image is product_image and
 * returnOrder is return_order. The quoted description in each lookup names the field in the
 * exception thrown when an id is missing or has the wrong type. A second unbind throws
 * IllegalStateException because the target is cleared first.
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

public class OrderShopAdapter$ShopHolder_ViewBinding implements Unbinder {
  private OrderShopAdapter.ShopHolder target;

  @UiThread
  public OrderShopAdapter$ShopHolder_ViewBinding(OrderShopAdapter.ShopHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'image'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.product_name_text, "field 'nameText'", TextView.class);
    target.desText = Utils.findRequiredViewAsType(source, R.id.product_des_text, "field 'desText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.product_price_text, "field 'priceText'", TextView.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.product_num_text, "field 'numText'", TextView.class);
    // The adapter uses returnOrder as the refund control, so the view with this id must be a
    // TextView or a subclass of it.
    target.returnOrder = Utils.findRequiredViewAsType(source, R.id.return_order, "field 'returnOrder'", TextView.class);
    target.tvRefuseReturn = Utils.findRequiredViewAsType(source, R.id.tv_refuse_return, "field 'tvRefuseReturn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShopAdapter.ShopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.nameText = null;
    target.desText = null;
    target.priceText = null;
    target.numText = null;
    target.returnOrder = null;
    target.tvRefuseReturn = null;
  }
}
