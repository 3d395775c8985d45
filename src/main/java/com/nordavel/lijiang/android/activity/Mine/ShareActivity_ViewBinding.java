/*
 * Binds ShareActivity's title, share button and WebView by id, and clears them in unbind.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Requires setContentView first, because the search root is the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // This title uses activity_webview_title, not the activity_address_title id of the other Mine
    // screens.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_webview_title, "field 'titleView'", TitleView.class);
    target.share_button = Utils.findRequiredViewAsType(source, R.id.sharebtn, "field 'share_button'", Button.class);
    // Only the reference is stored: no WebView settings or loading happen here, and unbind does
    // not destroy the WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.share_button = null;
    target.webView = null;
  }
}
