/*
 * Butter Knife binding for MyPointListActivity: it looks up the title bar, the list view and the
 * refresh layout by id and stores them in the activity's fields, and unbind sets those fields back
 * to null. Lookups fail with an exception if a view is missing or has the wrong type.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class MyPointListActivity_ViewBinding implements Unbinder {
  private MyPointListActivity target;

  /**
   * Uses the window's decor view as the root in which the ids are looked up.
   */
  @UiThread
  public MyPointListActivity_ViewBinding(MyPointListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPointListActivity_ViewBinding(MyPointListActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'titleView'", TitleView.class);
    target.activity_mypointlist_recycleview = Utils.findRequiredViewAsType(source, R.id.activity_mypointlist_recycleview, "field 'activity_mypointlist_recycleview'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointListActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.activity_mypointlist_recycleview = null;
    target.refresh_layout = null;
  }
}
