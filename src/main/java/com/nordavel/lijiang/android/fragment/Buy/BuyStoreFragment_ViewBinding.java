/*
 * Fills the fragment's view fields from the inflated layout and clears them again on unbind. The
 * constructor looks up each view by id under the source view, and unbind sets every field to null.
 */
package com.nordavel.lijiang.android.fragment.Buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordavel.lijiang.android.R;

public class BuyStoreFragment_ViewBinding implements Unbinder {
  private BuyStoreFragment target;

  @UiThread
  public BuyStoreFragment_ViewBinding(BuyStoreFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_bs_store, "field 'recyclerView'", RecyclerView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.common_tv_location, "field 'location'", TextView.class);
    target.two_somthing = Utils.findRequiredViewAsType(source, R.id.common_tv_something, "field 'two_somthing'", TextView.class);
    target.three_star = Utils.findRequiredViewAsType(source, R.id.common_tv_star, "field 'three_star'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // gray_layout is declared as a plain View, so no type check is done.
    target.gray_layout = Utils.findRequiredView(source, R.id.gray_layout, "field 'gray_layout'");
    target.no_if_product = Utils.findRequiredViewAsType(source, R.id.no_if_product, "field 'no_if_product'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativrlayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyStoreFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.location = null;
    target.two_somthing = null;
    target.three_star = null;
    target.smartRefreshLayout = null;
    target.gray_layout = null;
    target.no_if_product = null;
    target.relativeLayout = null;
  }
}
