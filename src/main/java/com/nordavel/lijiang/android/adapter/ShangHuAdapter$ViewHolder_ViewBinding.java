/*
 * Looks up nine views of a product row by id and stores them in the holder's fields, and unbind
 * later nulls them. The show image and the yuding button are the tap targets the adapter wires to
 * its dialog. The remaining views are text and the product image.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class ShangHuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShangHuAdapter.ViewHolder target;

  @UiThread
  public ShangHuAdapter$ViewHolder_ViewBinding(ShangHuAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw while the holder is built,
    // and the message names the field.
    target.tv_old = Utils.findRequiredViewAsType(source, R.id.zhu_rl_item_old, "field 'tv_old'", TextView.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.zhu_rl_item_show, "field 'show'", ImageView.class);
    target.yuding = Utils.findRequiredViewAsType(source, R.id.zhu_rl_item_yuding, "field 'yuding'", Button.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.zhu_rl_item_iv, "field 'imageView'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.zhu_rl_item_name, "field 'tv_name'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.zhu_rl_item_new, "field 'tv_new'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.zhu_rl_item_desc, "field 'tv_desc'", TextView.class);
    target.tv_if = Utils.findRequiredViewAsType(source, R.id.zhu_rl_item_if, "field 'tv_if'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.zhu_rl_item_getPoint, "field 'tv_point'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangHuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind finds null and throws instead
    // of running twice.
    this.target = null;

    target.tv_old = null;
    target.show = null;
    target.yuding = null;
    target.imageView = null;
    target.tv_name = null;
    target.tv_new = null;
    target.tv_desc = null;
    target.tv_if = null;
    target.tv_point = null;
  }
}
