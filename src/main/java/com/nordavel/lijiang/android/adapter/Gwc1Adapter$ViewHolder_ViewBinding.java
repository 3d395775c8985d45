/*
 * Binds the nine views of a Gwc1Adapter.ViewHolder: it looks up each id under the row's root view,
 * checks the view's class and stores the view on the holder. unbind nulls the same fields. The
 * holder reference is checked and cleared at the start of unbind, so unbind works once and a
 * repeated call throws IllegalStateException.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class Gwc1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Gwc1Adapter.ViewHolder target;

  @UiThread
  public Gwc1Adapter$ViewHolder_ViewBinding(Gwc1Adapter.ViewHolder target, View source) {
    this.target = target;

    // Gwc1Adapter.onBindViewHolder later gives this nested RecyclerView a Gwc2Adapter for the
    // store's items.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_gwc1_rl, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_gwc_title, "field 'title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_gwc_goStore, "field 'imageView'", ImageView.class);
    // jiesuanLayout and deleteLayout are the two alternative bottom bars; Gwc1Adapter shows
    // exactly one of them, depending on the store's edit flag.
    target.jiesuanLayout = Utils.findRequiredViewAsType(source, R.id.item_gwc_bottom_jiesuan, "field 'jiesuanLayout'", LinearLayout.class);
    target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.item_gwc_bottom_delete, "field 'deleteLayout'", LinearLayout.class);
    target.jiage = Utils.findRequiredViewAsType(source, R.id.item_gwc_jiage, "field 'jiage'", TextView.class);
    target.jiesuan = Utils.findRequiredViewAsType(source, R.id.item_gwc_jiesuan, "field 'jiesuan'", Button.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.item_gwc_delete, "field 'delete'", Button.class);
    // A missing id, or a view that is not a CheckBox, makes the lookup throw with the field name
    // in the message.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.title_rb, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Gwc1Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
    target.imageView = null;
    target.jiesuanLayout = null;
    target.deleteLayout = null;
    target.jiage = null;
    target.jiesuan = null;
    target.delete = null;
    target.checkBox = null;
  }
}
