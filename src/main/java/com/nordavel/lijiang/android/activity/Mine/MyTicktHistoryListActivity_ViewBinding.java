/*
 * Binds the coupon-history activity's views by looking up each id under a root view and storing it
 * in the matching field; unbind nulls those fields.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class MyTicktHistoryListActivity_ViewBinding implements Unbinder {
  private MyTicktHistoryListActivity target;

  @UiThread
  public MyTicktHistoryListActivity_ViewBinding(MyTicktHistoryListActivity target) {
    // The one-argument form uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTicktHistoryListActivity_ViewBinding(MyTicktHistoryListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view has a different type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'titleView'", TitleView.class);
    target.activity_mypointlist_recycleview = Utils.findRequiredViewAsType(source, R.id.activity_mypointlist_recycleview, "field 'activity_mypointlist_recycleview'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.change_layout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'change_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicktHistoryListActivity target = this.target;
    // Clearing target first makes a second unbind throw "Bindings already cleared." rather than
    // repeat the nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.activity_mypointlist_recycleview = null;
    target.refresh_layout = null;
    target.change_layout = null;
  }
}
