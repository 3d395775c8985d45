/*
 * Connects GetMoreActivity's annotated view fields to the layout by resource ID, and clears them
 * on unbind. Each required lookup throws when the view is missing or has the wrong type, so the
 * layout must contain all four IDs.
 */
package com.nordavel.lijiang.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class GetMoreActivity_ViewBinding implements Unbinder {
  private GetMoreActivity target;

  @UiThread
  public GetMoreActivity_ViewBinding(GetMoreActivity target) {
    // With no source given, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetMoreActivity_ViewBinding(GetMoreActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.getmore_title, "field 'titleView'", TitleView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.getmore_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.getmore_recy, "field 'recyclerView'", RecyclerView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoreActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call. Overrides must
    // call it, as @CallSuper requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.nodata = null;
  }
}
