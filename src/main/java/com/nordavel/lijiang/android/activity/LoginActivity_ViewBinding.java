/*
 * A ButterKnife Unbinder for LoginActivity. The two-argument constructor looks up each view by id
 * in source and writes it straight into the activity's fields, so those fields must be non-private
 * and of the declared types. Every lookup is required, so a missing id or a wrong type throws at
 * bind time and names the field. unbind clears the fields and may run only once.
 */
package com.nordavel.lijiang.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import com.nordavel.lijiang.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set with
    // setContentView, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The description string is used only in the exception thrown when back_button is missing or
    // is not a Button.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.getCodeButton = Utils.findRequiredViewAsType(source, R.id.get_code_button, "field 'getCodeButton'", Button.class);
    target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.verify_code_edit, "field 'verifyCodeEdit'", EditText.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.register_button, "field 'registerButton'", Button.class);
    target.loginBgImg = Utils.findRequiredViewAsType(source, R.id.login_bg_img, "field 'loginBgImg'", ImageView.class);
    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.user_name_edit, "field 'userNameEdit'", EditText.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
    target.head_icon_view = Utils.findRequiredViewAsType(source, R.id.head_icon_view, "field 'head_icon_view'", CircleImageView.class);
    target.weixin_login = Utils.findRequiredViewAsType(source, R.id.weixin_login, "field 'weixin_login'", Button.class);
    // The field weibo_login is bound to the wb_login id, so renaming either side must keep this
    // pairing.
    target.weibo_login = Utils.findRequiredViewAsType(source, R.id.wb_login, "field 'weibo_login'", Button.class);
    target.qq_login = Utils.findRequiredViewAsType(source, R.id.qq_login, "field 'qq_login'", Button.class);
    // findRequiredView does no type cast, so any View at status_bar is accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once unbinding is done.
    target.backButton = null;
    target.getCodeButton = null;
    target.verifyCodeEdit = null;
    target.registerButton = null;
    target.loginBgImg = null;
    target.userNameEdit = null;
    target.loginButton = null;
    target.head_icon_view = null;
    target.weixin_login = null;
    target.weibo_login = null;
    target.qq_login = null;
    target.statusBar = null;
  }
}
