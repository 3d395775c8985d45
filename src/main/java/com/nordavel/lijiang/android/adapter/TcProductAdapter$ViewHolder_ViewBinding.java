/*
 * Connects the money, name and imageView fields of TcProductAdapter.ViewHolder to the views with
 * matching ids in one row, and clears them again on unbind. A missing or mistyped view fails at
 * lookup. Calling unbind a second time throws IllegalStateException.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class TcProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TcProductAdapter.ViewHolder target;

  @UiThread
  public TcProductAdapter$ViewHolder_ViewBinding(TcProductAdapter.ViewHolder target, View source) {
    this.target = target;

    target.money = Utils.findRequiredViewAsType(source, R.id.item_tcp_money, "field 'money'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_tcp_name, "field 'name'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_tcp_iv, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TcProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above.
    this.target = null;

    target.money = null;
    target.name = null;
    target.imageView = null;
  }
}
