/*
 * Binds the search box, history list, hot list and clear-history button of a SearchInfoActivity
 * from its decor view or a given root, and nulls them on unbind. The search box is the project's
 * own SearchView from utils.
 */
package com.nordavel.lijiang.android.activity.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.SearchView;

public class SearchInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, after which a further unbind throws.
   */
  private SearchInfoActivity target;

  @UiThread
  public SearchInfoActivity_ViewBinding(SearchInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchInfoActivity_ViewBinding(SearchInfoActivity target, View source) {
    this.target = target;

    // The type check is against the project's SearchView class, so a platform SearchView with this
    // id would fail the lookup.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", RecyclerView.class);
    target.hotList = Utils.findRequiredViewAsType(source, R.id.hot_list, "field 'hotList'", RecyclerView.class);
    // The clear-history control must be a Button, or this lookup throws.
    target.clearHistory = Utils.findRequiredViewAsType(source, R.id.clear_history, "field 'clearHistory'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInfoActivity target = this.target;
    // Guard against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.historyList = null;
    target.hotList = null;
    target.clearHistory = null;
  }
}
