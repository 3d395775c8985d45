/*
 * Binds BindPhoneRegisterActivity's six annotated view fields to views found by ID, and clears
 * them on unbind. The one-argument constructor searches the activity window's decor view, so the
 * layout must already be set. Each lookup is required and fails, naming the quoted field, when the
 * view is missing or of another type.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class BindPhoneRegisterActivity_ViewBinding implements Unbinder {
  private BindPhoneRegisterActivity target;

  @UiThread
  public BindPhoneRegisterActivity_ViewBinding(BindPhoneRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneRegisterActivity_ViewBinding(BindPhoneRegisterActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'titleView'", TitleView.class);
    target.login_type = Utils.findRequiredViewAsType(source, R.id.login_type, "field 'login_type'", TextView.class);
    target.phonenumber_edt = Utils.findRequiredViewAsType(source, R.id.phonenumber_edt, "field 'phonenumber_edt'", EditText.class);
    target.phonenumber_yzm = Utils.findRequiredViewAsType(source, R.id.phonenumber_yzm, "field 'phonenumber_yzm'", EditText.class);
    target.yzm_clicktxv = Utils.findRequiredViewAsType(source, R.id.yzm_clicktxv, "field 'yzm_clicktxv'", TextView.class);
    target.bind_btn = Utils.findRequiredViewAsType(source, R.id.bind_btn, "field 'bind_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneRegisterActivity target = this.target;
    // Bindings can be cleared once: target is nulled next, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.login_type = null;
    target.phonenumber_edt = null;
    target.phonenumber_yzm = null;
    target.yzm_clicktxv = null;
    target.bind_btn = null;
  }
}
