/*
 * Binds OrderResultActivity's title bar, result icon, result text and return button from its
 * layout by id, and nulls them on unbind so the activity no longer refers to those views. A
 * missing or mistyped id makes the constructor throw, with the quoted field name in the error
 * message.
 */
package com.nordavel.lijiang.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class OrderResultActivity_ViewBinding implements Unbinder {
  private OrderResultActivity target;

  @UiThread
  public OrderResultActivity_ViewBinding(OrderResultActivity target) {
    // Without an explicit source, the decor view of the activity's window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderResultActivity_ViewBinding(OrderResultActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleView'", TitleView.class);
    target.pay_iv = Utils.findRequiredViewAsType(source, R.id.pay_iv, "field 'pay_iv'", ImageView.class);
    target.pay_tv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'pay_tv'", TextView.class);
    target.pay_return = Utils.findRequiredViewAsType(source, R.id.pay_return, "field 'pay_return'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderResultActivity target = this.target;
    // unbind works once; calling it again throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.pay_iv = null;
    target.pay_tv = null;
    target.pay_return = null;
  }
}
