/*
 * Butter Knife binding for FirstTabsFragment. The constructor fills the pager, the tab strip, the
 * no-network image and two divider views from the fragment's view, and unbind nulls them; unbind
 * may run only once.
 */
package com.nordavel.lijiang.android.fragment.infofrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class FirstTabsFragment_ViewBinding implements Unbinder {
  private FirstTabsFragment target;

  @UiThread
  public FirstTabsFragment_ViewBinding(FirstTabsFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.noNetworkImg = Utils.findRequiredViewAsType(source, R.id.no_network_img, "field 'noNetworkImg'", ImageView.class);
    // line and border use findRequiredView, which checks only that the id exists, so any View type
    // is accepted for them; the other lookups also check the class.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.border = Utils.findRequiredView(source, R.id.border, "field 'border'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstTabsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.slidingTabs = null;
    target.noNetworkImg = null;
    target.line = null;
    target.border = null;
  }
}
