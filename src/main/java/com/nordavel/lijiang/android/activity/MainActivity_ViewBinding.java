/*
 * Binds MainActivity's pager and bottom tab bar by id into its fields through ButterKnife, and
 * clears them in unbind.
 */
package com.nordavel.lijiang.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jpeng.jptabbar.JPTabBar;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binding against the decor view needs setContentView to have been called first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The view at content_pager must be a NoScrollViewPager; any other type fails the required
    // type check during binding.
    target.contentPager = Utils.findRequiredViewAsType(source, R.id.content_pager, "field 'contentPager'", NoScrollViewPager.class);
    target.bottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottomMenu'", JPTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentPager = null;
    target.bottomMenu = null;
  }
}
