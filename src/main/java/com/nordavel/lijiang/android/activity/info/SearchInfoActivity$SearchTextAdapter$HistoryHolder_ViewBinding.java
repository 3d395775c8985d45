/*
 * Binds a history row holder's historyText to the history_text TextView found in the row view. The
 * lookup throws an error naming the field if the view is missing or is not a TextView. unbind
 * clears the field and drops the holder reference, and a second unbind throws
 * IllegalStateException.
 */
package com.nordavel.lijiang.android.activity.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class SearchInfoActivity$SearchTextAdapter$HistoryHolder_ViewBinding implements Unbinder {
  private SearchInfoActivity.SearchTextAdapter.HistoryHolder target;

  @UiThread
  public SearchInfoActivity$SearchTextAdapter$HistoryHolder_ViewBinding(SearchInfoActivity.SearchTextAdapter.HistoryHolder target,
      View source) {
    this.target = target;

    target.historyText = Utils.findRequiredViewAsType(source, R.id.history_text, "field 'historyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInfoActivity.SearchTextAdapter.HistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyText = null;
  }
}
