/*
 * Fills the search box, history label, search button and history list fields of a SearchActivity
 * from its decor view or from a given root, and nulls them on unbind. findRequiredViewAsType
 * throws on a missing id or a view of the wrong class, so all four fields are set once
 * construction returns.
 */
package com.nordavel.lijiang.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and the next unbind checks it.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // The layout ids and the field names differ here, for example activity_search_info fills
    // search_info.
    target.search_info = Utils.findRequiredViewAsType(source, R.id.activity_search_info, "field 'search_info'", EditText.class);
    target.activity_history = Utils.findRequiredViewAsType(source, R.id.activity_history, "field 'activity_history'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search_search, "field 'search'", TextView.class);
    target.recyclerView_history = Utils.findRequiredViewAsType(source, R.id.search_recycler_history, "field 'recyclerView_history'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A repeated unbind stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_info = null;
    target.activity_history = null;
    target.search = null;
    target.recyclerView_history = null;
  }
}
