/*
 * Binds the address-list activity's views: the constructor looks up each id under the root view
 * and stores the view in the matching activity field, and unbind sets those fields back to null.
 * The one-argument constructor uses the activity window's decor view as that root.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class MyShoppingAdListActivity_ViewBinding implements Unbinder {
  private MyShoppingAdListActivity target;

  @UiThread
  public MyShoppingAdListActivity_ViewBinding(MyShoppingAdListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShoppingAdListActivity_ViewBinding(MyShoppingAdListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // layout or the view is not of the given type, so a layout change must keep these ids and
    // types.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'titleView'", TitleView.class);
    target.cyxx_havemsg_layout = Utils.findRequiredViewAsType(source, R.id.cyxx_havemsg_layout, "field 'cyxx_havemsg_layout'", RelativeLayout.class);
    target.cyxx_nomsg_layout = Utils.findRequiredViewAsType(source, R.id.cyxx_nomsg_layout, "field 'cyxx_nomsg_layout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.cyxx_addperson_btn = Utils.findRequiredViewAsType(source, R.id.cyxx_addperson_btn, "field 'cyxx_addperson_btn'", Button.class);
    target.sadd_person_btn = Utils.findRequiredViewAsType(source, R.id.sadd_person_btn, "field 'sadd_person_btn'", Button.class);
    target.usertype = Utils.findRequiredViewAsType(source, R.id.usertype, "field 'usertype'", TextView.class);
    target.ll_usertype = Utils.findRequiredViewAsType(source, R.id.ll_usertype, "field 'll_usertype'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShoppingAdListActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any of these fields read in the activity gives null.
    target.refresh_layout = null;
    target.titleView = null;
    target.cyxx_havemsg_layout = null;
    target.cyxx_nomsg_layout = null;
    target.recyclerView = null;
    target.cyxx_addperson_btn = null;
    target.sadd_person_btn = null;
    target.usertype = null;
    target.ll_usertype = null;
  }
}
