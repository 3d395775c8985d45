/*
 * Attaches each annotated view field of SActivity to the view with the matching id under a root
 * view, and clears those fields again on unbind.
 */
package com.nordavel.lijiang.android.activity.Base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordavel.lijiang.android.R;

public class SActivity_ViewBinding implements Unbinder {
  private SActivity target;

  @UiThread
  public SActivity_ViewBinding(SActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SActivity_ViewBinding(SActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws
    // IllegalStateException naming the field, so each id must exist in the inflated layout.
    target.back = Utils.findRequiredViewAsType(source, R.id.xml_common_search_back, "field 'back'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.xml_common_search_right, "field 'right'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.common_ll, "field 'linearLayout'", LinearLayout.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.common_tv_location, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.common_tv_something, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.common_tv_price, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.common_tv_star, "field 'tv_four'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xml_common_search_rl, "field 'recyclerView'", RecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.xml_common_tv_search, "field 'tv_search'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.common_price = Utils.findRequiredViewAsType(source, R.id.common_price, "field 'common_price'", LinearLayout.class);
    target.common_star = Utils.findRequiredViewAsType(source, R.id.common_star, "field 'common_star'", LinearLayout.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", ImageView.class);
    target.no_if_product = Utils.findRequiredViewAsType(source, R.id.no_if_product, "field 'no_if_product'", TextView.class);
    target.xml_common_price = Utils.findRequiredViewAsType(source, R.id.xml_common_price, "field 'xml_common_price'", ImageView.class);
    // gray_layout is declared as a plain View, so it is fetched without a type check or cast.
    target.gray_layout = Utils.findRequiredView(source, R.id.gray_layout, "field 'gray_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw rather than run again; afterwards every
    // bound view field of the activity is null, so no code may reach views through them.
    SActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.right = null;
    target.linearLayout = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.recyclerView = null;
    target.tv_search = null;
    target.smartRefreshLayout = null;
    target.common_price = null;
    target.common_star = null;
    target.no_network = null;
    target.no_if_product = null;
    target.xml_common_price = null;
    target.gray_layout = null;
  }
}
