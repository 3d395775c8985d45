/*
 * Sets the seven view fields of ShangPinFragment to views found by id in its layout, and sets them
 * back to null on unbind. Each lookup is required, so a layout that lacks any of these ids fails
 * at construction instead of leaving a null field.
 */
package com.nordavel.lijiang.android.fragment.ShangDiXq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class ShangPinFragment_ViewBinding implements Unbinder {
  private ShangPinFragment target;

  @UiThread
  public ShangPinFragment_ViewBinding(ShangPinFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_image, "field 'imageView'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.fragment_desc, "field 'desc'", WebView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.fragment_money, "field 'money'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.fragment_count, "field 'count'", TextView.class);
    target.buy_point_ll = Utils.findRequiredViewAsType(source, R.id.buy_point_ll, "field 'buy_point_ll'", LinearLayout.class);
    target.buy_getPoint = Utils.findRequiredViewAsType(source, R.id.buy_getPoint, "field 'buy_getPoint'", TextView.class);
    // Uses the untyped lookup because getpoint is declared as plain View, so any view type with
    // this id is accepted.
    target.getpoint = Utils.findRequiredView(source, R.id.getpoint, "field 'getpoint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangPinFragment target = this.target;
    // Guards against a repeated unbind, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.desc = null;
    target.money = null;
    // Sets the field to null, not the count number read from the arguments in initViews.
    target.count = null;
    target.buy_point_ll = null;
    target.buy_getPoint = null;
    target.getpoint = null;
  }
}
