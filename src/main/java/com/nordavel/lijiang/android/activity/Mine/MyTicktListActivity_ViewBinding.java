/*
 * Fills the six @BindView fields of MyTicktListActivity from a view tree and sets them back to
 * null on unbind. The one-argument constructor searches the activity's window, and unbind may run
 * only once.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class MyTicktListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private MyTicktListActivity target;

  @UiThread
  public MyTicktListActivity_ViewBinding(MyTicktListActivity target) {
    // Searches the activity's whole window, from its decor view down.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTicktListActivity_ViewBinding(MyTicktListActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the field's type; the quoted
    // text names the field in the error raised when the view is missing or of another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'titleView'", TitleView.class);
    target.activity_mypointlist_recycleview = Utils.findRequiredViewAsType(source, R.id.activity_mypointlist_recycleview, "field 'activity_mypointlist_recycleview'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.codeedit = Utils.findRequiredViewAsType(source, R.id.codeedit, "field 'codeedit'", EditText.class);
    target.change_btn = Utils.findRequiredViewAsType(source, R.id.change_btn, "field 'change_btn'", Button.class);
    target.change_layout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'change_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicktListActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.activity_mypointlist_recycleview = null;
    target.refresh_layout = null;
    target.codeedit = null;
    target.change_btn = null;
    target.change_layout = null;
  }
}
