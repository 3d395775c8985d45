/*
 * Binds a hot-search row holder's two text fields and its border view from the row view. Both text
 * fields must be TextViews, while the border may be any view. A missing view throws an error that
 * names the field. unbind clears all three fields and the holder reference, and a second call
 * throws IllegalStateException.
 */
package com.nordavel.lijiang.android.activity.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class SearchInfoActivity$SearchTextAdapter$HotHolder_ViewBinding implements Unbinder {
  private SearchInfoActivity.SearchTextAdapter.HotHolder target;

  @UiThread
  public SearchInfoActivity$SearchTextAdapter$HotHolder_ViewBinding(SearchInfoActivity.SearchTextAdapter.HotHolder target,
      View source) {
    this.target = target;

    target.leftHotText = Utils.findRequiredViewAsType(source, R.id.left_hot_text, "field 'leftHotText'", TextView.class);
    target.rightHotText = Utils.findRequiredViewAsType(source, R.id.right_hot_text, "field 'rightHotText'", TextView.class);
    target.border = Utils.findRequiredView(source, R.id.border, "field 'border'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInfoActivity.SearchTextAdapter.HotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftHotText = null;
    target.rightHotText = null;
    target.border = null;
  }
}
