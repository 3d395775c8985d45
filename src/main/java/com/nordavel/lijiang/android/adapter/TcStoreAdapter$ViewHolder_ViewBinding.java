/*
 * Connects the eight view fields of TcStoreAdapter.ViewHolder, including the StartLayout star
 * view, to views found by id in a row, and sets them to null on unbind. The source passed in must
 * be the row's root view so that every id resolves. Each binding can be unbound only once.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.StartLayout;

public class TcStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TcStoreAdapter.ViewHolder target;

  @UiThread
  public TcStoreAdapter$ViewHolder_ViewBinding(TcStoreAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the requested class. The quoted
    // field name is reported if the view is absent or has a different type.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'linearLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_tcs_title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_tcs_name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.item_tcs_money, "field 'money'", TextView.class);
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.item_tcs_start, "field 'startLayout'", StartLayout.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.item_tcs_distance, "field 'distance'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.item_tcs_desc, "field 'desc'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_tcs_iv, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TcStoreAdapter.ViewHolder target = this.target;
    // Rejects a repeated unbind, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.title = null;
    target.name = null;
    target.money = null;
    target.startLayout = null;
    target.distance = null;
    target.desc = null;
    target.imageView = null;
  }
}
