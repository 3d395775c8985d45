/*
 * Binds the list, title bar and pull-to-refresh container of a SystemMessageActivity from its
 * decor view or a given root, and nulls them on unbind. The title bar is the project's TitleView.
 * The refresh container is checked against SmartRefresh's RefreshLayout interface, so any view
 * implementing that interface passes.
 */
package com.nordavel.lijiang.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as spent.
   */
  private SystemMessageActivity target;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The title bar id is activity_webview_title, so this screen's layout must contain a view with
    // that id and of type TitleView.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_webview_title, "field 'titleView'", TitleView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageActivity target = this.target;
    // Guards against a second unbind, which throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.titleView = null;
    target.refresh_layout = null;
  }
}
