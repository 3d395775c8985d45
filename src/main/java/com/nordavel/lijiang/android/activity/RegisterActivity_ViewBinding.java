/*
 * Looks up the seven views of a RegisterActivity and stores them in its fields, then clears those
 * fields on unbind. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches any root it is given. Each lookup throws if the id is missing or
 * the view is not of the stated class, so a layout mismatch fails while the binding is being built
 * rather than later. A binding must be unbound only once.
 */
package com.nordavel.lijiang.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null here means the fields have already been
   * cleared.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when this lookup fails.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.user_name_edit, "field 'userNameEdit'", EditText.class);
    target.getCodeButton = Utils.findRequiredViewAsType(source, R.id.get_code_button, "field 'getCodeButton'", Button.class);
    target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.verify_code_edit, "field 'verifyCodeEdit'", EditText.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.register_button, "field 'registerButton'", Button.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
    target.agreement_name_text = Utils.findRequiredViewAsType(source, R.id.agreement_name_text, "field 'agreement_name_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Copying to a local before the check means a second unbind throws IllegalStateException
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even while the activity object is
    // still reachable.
    target.backButton = null;
    target.userNameEdit = null;
    target.getCodeButton = null;
    target.verifyCodeEdit = null;
    target.registerButton = null;
    target.loginButton = null;
    target.agreement_name_text = null;
  }
}
