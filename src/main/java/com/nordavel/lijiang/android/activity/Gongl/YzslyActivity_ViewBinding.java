/*
 * Binds the views of a YzslyActivity layout to the activity's fields and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any root it is given. Each lookup fails at once if its id is missing or the view has the wrong
 * type. unbind may be called only once, and afterwards every bound field is null.
 */
package com.nordavel.lijiang.android.activity.Gongl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class YzslyActivity_ViewBinding implements Unbinder {
  private YzslyActivity target;

  @UiThread
  public YzslyActivity_ViewBinding(YzslyActivity target) {
    // Uses the decor view so the lookups cover the whole window content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzslyActivity_ViewBinding(YzslyActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is absent or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_yzsly_rl, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_yzsly_title, "field 'titleView'", TitleView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.activity_yzsly_one, "field 'one'", RadioButton.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.activity_yzsly_two, "field 'two'", RadioButton.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.activity_yzsly_three, "field 'three'", RadioButton.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.activity_yzsly_four, "field 'four'", RadioButton.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_yzsfw_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YzslyActivity target = this.target;
    // A second unbind call lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means the binding no longer holds the
    // activity once unbinding is done.
    this.target = null;

    target.recyclerView = null;
    target.titleView = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.no_network = null;
    target.smartRefreshLayout = null;
  }
}
