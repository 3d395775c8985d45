/*
 * Wires SetNiChengActivity's title bar and nickname field to views looked up by id, and clears
 * both on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any given root.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class SetNiChengActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this marks the bindings as cleared.
   */
  private SetNiChengActivity target;

  @UiThread
  public SetNiChengActivity_ViewBinding(SetNiChengActivity target) {
    // Needs the activity's content view to be set already, since lookups start from its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNiChengActivity_ViewBinding(SetNiChengActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'titleView'", TitleView.class);
    // Throws if the feedback_edt id is missing or is not an EditText.
    target.feedback_edt = Utils.findRequiredViewAsType(source, R.id.feedback_edt, "field 'feedback_edt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNiChengActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.feedback_edt = null;
  }
}
