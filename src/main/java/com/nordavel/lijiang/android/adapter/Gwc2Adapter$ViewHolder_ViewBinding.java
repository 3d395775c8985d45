/*
 * Connects each view field of a Gwc2Adapter.ViewHolder to its child view in an inflated cart row,
 * and later releases those references. The holder's constructor creates this object through
 * ButterKnife.bind, which runs all the lookups once per row. unbind undoes them field by field and
 * may succeed only once.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.AmountView;

public class Gwc2Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private Gwc2Adapter.ViewHolder target;

  /**
   * Each lookup searches source by resource id and throws an exception naming the field if the
   * view is missing or is not of the requested class. So the row layout must contain all eleven of
   * these views.
   */
  @UiThread
  public Gwc2Adapter$ViewHolder_ViewBinding(Gwc2Adapter.ViewHolder target, View source) {
    this.target = target;

    target.completeLayout = Utils.findRequiredViewAsType(source, R.id.gwc_complete, "field 'completeLayout'", LinearLayout.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.gwc_edit, "field 'editLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'imageView'", ImageView.class);
    target.complete_name = Utils.findRequiredViewAsType(source, R.id.complete_name, "field 'complete_name'", TextView.class);
    target.complete_size = Utils.findRequiredViewAsType(source, R.id.item_gwc_complete_size, "field 'complete_size'", TextView.class);
    target.complete_money = Utils.findRequiredViewAsType(source, R.id.complete_money, "field 'complete_money'", TextView.class);
    target.complete_count = Utils.findRequiredViewAsType(source, R.id.complete_count, "field 'complete_count'", TextView.class);
    target.edit_amountView = Utils.findRequiredViewAsType(source, R.id.edit_amountView, "field 'edit_amountView'", AmountView.class);
    target.edit_size = Utils.findRequiredViewAsType(source, R.id.edit_size, "field 'edit_size'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.content_rb, "field 'checkBox'", CheckBox.class);
    target.item_gwc2_ll_size = Utils.findRequiredViewAsType(source, R.id.item_gwc2_ll_size, "field 'item_gwc2_ll_size'", LinearLayout.class);
  }

  /**
   * Clears the stored holder before nulling its fields, so a repeated unbind throws
   * IllegalStateException instead of silently running again. Afterwards all eleven view fields of
   * the holder are null and must not be touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    Gwc2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeLayout = null;
    target.editLayout = null;
    target.imageView = null;
    target.complete_name = null;
    target.complete_size = null;
    target.complete_money = null;
    target.complete_count = null;
    target.edit_amountView = null;
    target.edit_size = null;
    target.checkBox = null;
    target.item_gwc2_ll_size = null;
  }
}
