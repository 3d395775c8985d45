/*
 * Butter Knife binding that fills SecondTabsFragment's TabLayout and ViewPager from the fragment's
 * view, checking each view's class, and clears both fields in unbind. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.nordavel.lijiang.android.fragment.infofrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class SecondTabsFragment_ViewBinding implements Unbinder {
  private SecondTabsFragment target;

  @UiThread
  public SecondTabsFragment_ViewBinding(SecondTabsFragment target, View source) {
    this.target = target;

    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondTabsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabs = null;
    target.viewPager = null;
  }
}
