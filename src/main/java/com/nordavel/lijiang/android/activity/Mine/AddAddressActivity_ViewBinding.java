/*
 * A ButterKnife binding for AddAddressActivity. Six required views are looked up by id and
 * assigned to its fields, and unbind nulls them after refusing any second call.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    // activity_address_title is also the title id in the AddChild, AddPerson, FeedBack and Message
    // bindings, so each of those layouts must put a TitleView under it.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'titleView'", TitleView.class);
    // diqu is bound as an EditText, and the name must stay identical to the activity field it
    // writes.
    target.diqu = Utils.findRequiredViewAsType(source, R.id.diqu, "field 'diqu'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.phonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", EditText.class);
    // The view at R.id.checkbox must be a CheckBox, or binding throws.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once.
    this.target = null;

    target.titleView = null;
    target.diqu = null;
    target.username = null;
    target.address = null;
    target.phonenumber = null;
    target.checkbox = null;
  }
}
