/*
 * Butter Knife binding for MyShoppingAdEditListActivity: it finds the refresh layout, the title
 * bar, the two message layouts, the list view and the two add buttons by id, stores them in the
 * activity's fields, and clears them again on unbind. Each lookup throws if its view is absent or
 * of another type, so the layout must contain all seven ids.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class MyShoppingAdEditListActivity_ViewBinding implements Unbinder {
  private MyShoppingAdEditListActivity target;

  /**
   * Delegates to the two-argument constructor with the window's decor view as the search root.
   */
  @UiThread
  public MyShoppingAdEditListActivity_ViewBinding(MyShoppingAdEditListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the views in field order before AfterViews uses them to attach listeners.
   */
  @UiThread
  public MyShoppingAdEditListActivity_ViewBinding(MyShoppingAdEditListActivity target,
      View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'titleView'", TitleView.class);
    // Bound along with cyxx_nomsg_layout even though nothing shown in the activity reads either
    // field.
    target.cyxx_havemsg_layout = Utils.findRequiredViewAsType(source, R.id.cyxx_havemsg_layout, "field 'cyxx_havemsg_layout'", RelativeLayout.class);
    target.cyxx_nomsg_layout = Utils.findRequiredViewAsType(source, R.id.cyxx_nomsg_layout, "field 'cyxx_nomsg_layout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.cyxx_addperson_btn = Utils.findRequiredViewAsType(source, R.id.cyxx_addperson_btn, "field 'cyxx_addperson_btn'", Button.class);
    target.sadd_person_btn = Utils.findRequiredViewAsType(source, R.id.sadd_person_btn, "field 'sadd_person_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the fields can still be cleared after this.target is nulled.
    MyShoppingAdEditListActivity target = this.target;
    // Calling unbind a second time throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.titleView = null;
    target.cyxx_havemsg_layout = null;
    target.cyxx_nomsg_layout = null;
    target.recyclerView = null;
    target.cyxx_addperson_btn = null;
    target.sadd_person_btn = null;
  }
}
