/*
 * Connects GwcDialog's view fields to the views in an inflated layout and clears them again on
 * unbind. The constructor looks up each id in source and casts it to the field's type. unbind
 * nulls those fields and the stored target, so a second call is rejected.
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

public class GwcDialog_ViewBinding implements Unbinder {
  private GwcDialog target;

  @UiThread
  public GwcDialog_ViewBinding(GwcDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, naming the
    // quoted field in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.tanchuang_gwc_iv, "field 'imageView'", ImageView.class);
    target.tanchuang_gwc_title = Utils.findRequiredViewAsType(source, R.id.tanchuang_gwc_title, "field 'tanchuang_gwc_title'", TextView.class);
    target.tanchuang_gwc_money = Utils.findRequiredViewAsType(source, R.id.tanchuang_gwc_money, "field 'tanchuang_gwc_money'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.tanchuang_gwc_close, "field 'close'", ImageView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.tanchuang_gwc_size, "field 'size'", RecyclerView.class);
    target.join = Utils.findRequiredViewAsType(source, R.id.tanchuang_gwc_join, "field 'join'", Button.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", AmountView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.size, "field 'tv_size'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GwcDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails the null check above instead
    // of running twice.
    this.target = null;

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
