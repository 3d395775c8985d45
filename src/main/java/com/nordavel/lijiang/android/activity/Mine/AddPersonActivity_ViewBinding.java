/*
 * Binds eight views of AddPersonActivity into its fields: the title, the text inputs, the
 * card-type display and its container, and the save button. Any missing id or wrong type throws
 * while binding, and unbind nulls every field once.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class AddPersonActivity_ViewBinding implements Unbinder {
  private AddPersonActivity target;

  @UiThread
  public AddPersonActivity_ViewBinding(AddPersonActivity target) {
    // The decor view is the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPersonActivity_ViewBinding(AddPersonActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'titleView'", TitleView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    // Bound as an EditText here, while FeedBackActivity binds the same phonenumber id as a
    // TextView; each declared class must match its own layout.
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", EditText.class);
    // cardtype is bound as a plain TextView, unlike the editable fields around it.
    target.cardtype = Utils.findRequiredViewAsType(source, R.id.cardtype, "field 'cardtype'", TextView.class);
    target.cardnumber = Utils.findRequiredViewAsType(source, R.id.cardnumber, "field 'cardnumber'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", Button.class);
    // cartypelayout must be a RelativeLayout; changing that view's type in the layout makes
    // binding fail.
    target.cartypelayout = Utils.findRequiredViewAsType(source, R.id.cartypelayout, "field 'cartypelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPersonActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.username = null;
    target.phonenumber = null;
    target.cardtype = null;
    target.cardnumber = null;
    target.email = null;
    target.save_btn = null;
    target.cartypelayout = null;
  }
}
