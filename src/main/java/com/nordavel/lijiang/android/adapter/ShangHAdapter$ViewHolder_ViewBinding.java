/*
 * Looks up six views of a product row by id and stores them in the holder's fields. unbind nulls
 * the same fields and can run only once, because it clears its target first and throws on a second
 * call.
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

public class ShangHAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShangHAdapter.ViewHolder target;

  @UiThread
  public ShangHAdapter$ViewHolder_ViewBinding(ShangHAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so the layout and
    // these field types must change together.
    target.tv_old = Utils.findRequiredViewAsType(source, R.id.eat_rl_item_old, "field 'tv_old'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.eat_rl_item_new, "field 'tv_new'", TextView.class);
    target.tv_yishou = Utils.findRequiredViewAsType(source, R.id.eat_rl_item_yishou, "field 'tv_yishou'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.eat_rl_item_name, "field 'tv_name'", TextView.class);
    // This id names the clickable container whose listener the adapter sets.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_eatyq_sh, "field 'linearLayout'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.eat_rl_item_iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangHAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_old = null;
    target.tv_new = null;
    target.tv_yishou = null;
    target.tv_name = null;
    target.linearLayout = null;
    target.iv = null;
  }
}
