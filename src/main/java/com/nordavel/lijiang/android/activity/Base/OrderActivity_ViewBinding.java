/*
 * Finds the title, view stub, pay button and the two payment radio buttons of an OrderActivity by
 * id, assigns them to its fields, and clears them again on unbind, which may run only once.
 */
package com.nordavel.lijiang.android.activity.Base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another class.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'titleView'", TitleView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.order_viewstub, "field 'viewStub'", ViewStub.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.order_pay, "field 'pay'", Button.class);
    target.wechat = Utils.findRequiredViewAsType(source, R.id.order_pay_wechat, "field 'wechat'", RadioButton.class);
    target.ali = Utils.findRequiredViewAsType(source, R.id.order_pay_ali, "field 'ali'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; the activity must not use
    // them after this.
    target.titleView = null;
    target.viewStub = null;
    target.pay = null;
    target.wechat = null;
    target.ali = null;
  }
}
