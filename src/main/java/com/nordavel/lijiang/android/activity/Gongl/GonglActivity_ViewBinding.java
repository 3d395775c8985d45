/*
 * Binds GonglActivity's view fields through ButterKnife: the constructors look up each field's
 * view by id under a root view and store it in the activity, and unbind releases them. The
 * one-argument constructor uses the window's decor view as that root, so the content view must
 * already be set. unbind clears the stored target before the fields, so each instance can be
 * unbound once and a second call throws IllegalStateException.
 */
package com.nordavel.lijiang.android.activity.Gongl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class GonglActivity_ViewBinding implements Unbinder {
  private GonglActivity target;

  @UiThread
  public GonglActivity_ViewBinding(GonglActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GonglActivity_ViewBinding(GonglActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // under source or its view has another type, so every listed id must exist in the layout.
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_gongl_webview, "field 'webView'", WebView.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.activity_gl_rl_pinglun, "field 'pinglun'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_gl_title, "field 'titleView'", TitleView.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.gl_scroll, "field 'scrollView'", ScrollView.class);
    target.yuding = Utils.findRequiredViewAsType(source, R.id.activity_gl_yuding, "field 'yuding'", Button.class);
    target.xxx = Utils.findRequiredViewAsType(source, R.id.activity_gl_xxx, "field 'xxx'", LinearLayout.class);
    target.activity_gl_gl = Utils.findRequiredViewAsType(source, R.id.activity_gl_gl, "field 'activity_gl_gl'", RadioButton.class);
    target.activity_gl_yzsfw = Utils.findRequiredViewAsType(source, R.id.activity_gl_yzsfw, "field 'activity_gl_yzsfw'", RadioButton.class);
    target.activity_gl_pl = Utils.findRequiredViewAsType(source, R.id.activity_gl_pl, "field 'activity_gl_pl'", RadioButton.class);
    target.yzsfw = Utils.findRequiredViewAsType(source, R.id.yzsfw, "field 'yzsfw'", TextView.class);
    target.webview_yzsfw = Utils.findRequiredViewAsType(source, R.id.webview_yzsfw, "field 'webview_yzsfw'", WebView.class);
    target.yhdp = Utils.findRequiredViewAsType(source, R.id.yhdp, "field 'yhdp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GonglActivity target = this.target;
    // Guards against a second unbind on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.webView = null;
    target.pinglun = null;
    target.titleView = null;
    target.no_network = null;
    target.scrollView = null;
    target.yuding = null;
    target.xxx = null;
    target.activity_gl_gl = null;
    target.activity_gl_yzsfw = null;
    target.activity_gl_pl = null;
    target.yzsfw = null;
    target.webview_yzsfw = null;
    target.yhdp = null;
  }
}
