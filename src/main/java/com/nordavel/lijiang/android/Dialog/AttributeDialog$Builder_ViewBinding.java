/*
 * Wires the five views of the attribute dialog layout into a Builder's fields and clears them
 * again.
 */
package com.nordavel.lijiang.android.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.youth.banner.Banner;

public class AttributeDialog$Builder_ViewBinding implements Unbinder {
  private AttributeDialog.Builder target;

  @UiThread
  public AttributeDialog$Builder_ViewBinding(AttributeDialog.Builder target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.xml_common_close, "field 'close'", ImageView.class);
    target.yuding = Utils.findRequiredViewAsType(source, R.id.xml_common_yuding, "field 'yuding'", Button.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.common_webview, "field 'webView'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.common_banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttributeDialog.Builder target = this.target;
    // A second unbind fails here; the target is dropped before the fields are cleared, so any
    // repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the views so the Builder no longer holds the layout.
    target.close = null;
    target.yuding = null;
    target.webView = null;
    target.recyclerView = null;
    target.banner = null;
  }
}
