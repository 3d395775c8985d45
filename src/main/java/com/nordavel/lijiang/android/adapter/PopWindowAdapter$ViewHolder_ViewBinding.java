/*
 * Finds the text view and row container of a PopWindowAdapter.ViewHolder by id in the item view
 * and assigns them to its fields, throwing if either id is missing or has the wrong type. unbind
 * nulls the target before the fields, so a second call throws IllegalStateException.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class PopWindowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopWindowAdapter.ViewHolder target;

  @UiThread
  public PopWindowAdapter$ViewHolder_ViewBinding(PopWindowAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.item_pw_tv, "field 'textView'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_pw_ll, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopWindowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.linearLayout = null;
  }
}
