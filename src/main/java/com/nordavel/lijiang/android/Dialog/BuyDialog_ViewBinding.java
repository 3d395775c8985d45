/*
 * Assigns the buy dialog's eight views from its inflated layout into BuyDialog's fields and
 * releases them on unbind.
 */
package com.nordavel.lijiang.android.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.AmountView;

public class BuyDialog_ViewBinding implements Unbinder {
  private BuyDialog target;

  @UiThread
  public BuyDialog_ViewBinding(BuyDialog target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.tanchuang_gwc_iv, "field 'imageView'", ImageView.class);
    target.tanchuang_gwc_title = Utils.findRequiredViewAsType(source, R.id.tanchuang_gwc_title, "field 'tanchuang_gwc_title'", TextView.class);
    target.tanchuang_gwc_money = Utils.findRequiredViewAsType(source, R.id.tanchuang_gwc_money, "field 'tanchuang_gwc_money'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.tanchuang_gwc_close, "field 'close'", ImageView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.tanchuang_gwc_size, "field 'size'", RecyclerView.class);
    target.join = Utils.findRequiredViewAsType(source, R.id.tanchuang_gwc_join, "field 'join'", Button.class);
    // The view under this id must be the app's own AmountView class, since the lookup checks its
    // type.
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", AmountView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.size, "field 'tv_size'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyDialog target = this.target;
    // Throws on a second call; the target is dropped first, so any later unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after unbinding; code that touches
    // them after this sees null.
    target.imageView = null;
    target.tanchuang_gwc_title = null;
    target.tanchuang_gwc_money = null;
    target.close = null;
    target.size = null;
    target.join = null;
    target.amountView = null;
    target.tv_size = null;
  }
}
