/*
 * Binds AddChildActivity's title, name field, card-number field and save button by id, once per
 * construction, and clears them in unbind.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class AddChildActivity_ViewBinding implements Unbinder {
  private AddChildActivity target;

  @UiThread
  public AddChildActivity_ViewBinding(AddChildActivity target) {
    // Uses the decor view as the root, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChildActivity_ViewBinding(AddChildActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'titleView'", TitleView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    // Binding stores only the reference; nothing here limits what can be typed into cardnumber.
    target.cardnumber = Utils.findRequiredViewAsType(source, R.id.cardnumber, "field 'cardnumber'", EditText.class);
    // No click listener is attached here, so the activity has to wire save_btn itself.
    target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means that a repeated unbind throws instead of clearing
    // twice.
    this.target = null;

    target.titleView = null;
    target.username = null;
    target.cardnumber = null;
    target.save_btn = null;
  }
}
