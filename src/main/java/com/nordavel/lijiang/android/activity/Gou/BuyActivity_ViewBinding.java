/*
 * Connects the BuyActivity layout views to the activity's fields and clears them later. Views are
 * looked up under the decor view or under a root that is passed in. A missing id or a wrong view
 * type fails immediately with an error that names the field. unbind may run only once, and it
 * nulls every bound field.
 */
package com.nordavel.lijiang.android.activity.Gou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class BuyActivity_ViewBinding implements Unbinder {
  private BuyActivity target;

  @UiThread
  public BuyActivity_ViewBinding(BuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyActivity_ViewBinding(BuyActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.activity_buy_fl, "field 'frameLayout'", FrameLayout.class);
    target.buy_product = Utils.findRequiredViewAsType(source, R.id.activity_buy_product, "field 'buy_product'", RadioButton.class);
    target.buy_store = Utils.findRequiredViewAsType(source, R.id.activity_buy_store, "field 'buy_store'", RadioButton.class);
    // The two dividers are plain Views, so the untyped lookup is used and no type check is needed.
    target.divde1 = Utils.findRequiredView(source, R.id.activity_buy_divde1, "field 'divde1'");
    target.divde2 = Utils.findRequiredView(source, R.id.activity_buy_divde2, "field 'divde2'");
    target.back = Utils.findRequiredViewAsType(source, R.id.xml_common_search_back, "field 'back'", ImageView.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.xml_common_tv_search, "field 'searchview'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.xml_common_search_right, "field 'right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyActivity target = this.target;
    // A second unbind reaches this line, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.buy_product = null;
    target.buy_store = null;
    target.divde1 = null;
    target.divde2 = null;
    target.back = null;
    target.searchview = null;
    target.right = null;
  }
}
