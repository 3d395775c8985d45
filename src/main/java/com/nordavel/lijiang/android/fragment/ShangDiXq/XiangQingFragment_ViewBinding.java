/*
 * Butter Knife binding that assigns the fragment_webView view, checked to be a WebView, to
 * XiangQingFragment.webView, and nulls that field in unbind. unbind may run only once; a second
 * call finds target null and throws IllegalStateException.
 */
package com.nordavel.lijiang.android.fragment.ShangDiXq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class XiangQingFragment_ViewBinding implements Unbinder {
  private XiangQingFragment target;

  @UiThread
  public XiangQingFragment_ViewBinding(XiangQingFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.fragment_webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiangQingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
