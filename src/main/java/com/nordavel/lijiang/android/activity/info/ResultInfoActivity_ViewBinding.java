/*
 * Binds ResultInfoActivity's searchView field to the search_view view. The view is looked up in
 * the activity's decor view unless a source view is passed in. The lookup throws an error naming
 * the field if the view is missing or of another type. unbind clears the field, and a second
 * unbind throws IllegalStateException.
 */
package com.nordavel.lijiang.android.activity.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.SearchView;

public class ResultInfoActivity_ViewBinding implements Unbinder {
  private ResultInfoActivity target;

  @UiThread
  public ResultInfoActivity_ViewBinding(ResultInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultInfoActivity_ViewBinding(ResultInfoActivity target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
  }
}
