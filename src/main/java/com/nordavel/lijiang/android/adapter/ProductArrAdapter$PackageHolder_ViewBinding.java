/*
 * Wires a package row's views into its holder. The constructor looks up ten views by id in the
 * inflated row and stores each one in a holder field, and unbind later sets those fields back to
 * null. The holder is kept only between the two calls, so the binding can be cleared once.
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

public class ProductArrAdapter$PackageHolder_ViewBinding implements Unbinder {
  private ProductArrAdapter.PackageHolder target;

  @UiThread
  public ProductArrAdapter$PackageHolder_ViewBinding(ProductArrAdapter.PackageHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or its view is not of
    // the given class. A layout change therefore fails when the holder is built rather than when a
    // row is bound.
    target.companyNameText = Utils.findRequiredViewAsType(source, R.id.company_name_text, "field 'companyNameText'", TextView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'stateText'", TextView.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImg'", ImageView.class);
    target.productNameText = Utils.findRequiredViewAsType(source, R.id.product_name_text, "field 'productNameText'", TextView.class);
    target.productDesText = Utils.findRequiredViewAsType(source, R.id.product_des_text, "field 'productDesText'", TextView.class);
    target.productPriceText = Utils.findRequiredViewAsType(source, R.id.product_price_text, "field 'productPriceText'", TextView.class);
    target.timeNameText = Utils.findRequiredViewAsType(source, R.id.time_name_text, "field 'timeNameText'", TextView.class);
    target.timeInfoText = Utils.findRequiredViewAsType(source, R.id.time_info_text, "field 'timeInfoText'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    // The border is kept as a plain View, so only its presence is checked, not its class.
    target.border = Utils.findRequiredView(source, R.id.border, "field 'border'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductArrAdapter.PackageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind hit the check above and throw.
    this.target = null;

    target.companyNameText = null;
    target.stateText = null;
    target.productImg = null;
    target.productNameText = null;
    target.productDesText = null;
    target.productPriceText = null;
    target.timeNameText = null;
    target.timeInfoText = null;
    target.timeLayout = null;
    target.border = null;
  }
}
