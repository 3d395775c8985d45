/*
 * Butter Knife binding for InformationFragment. The constructor finds the search layout and the
 * check-message button in the fragment's view and stores them in its fields, and unbind sets them
 * back to null. Each lookup checks the view's class, so a changed widget type fails at bind time,
 * and a second unbind throws IllegalStateException.
 */
package com.nordavel.lijiang.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  @UiThread
  public InformationFragment_ViewBinding(InformationFragment target, View source) {
    this.target = target;

    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.checkMessage = Utils.findRequiredViewAsType(source, R.id.check_message, "field 'checkMessage'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLayout = null;
    target.checkMessage = null;
  }
}
