/*
 * Looks up the four views OrderEvaluateActivity uses (two buttons, a scaled rating bar and a text
 * field) by id and stores them in the activity's fields. unbind later sets the same fields back to
 * null. Construction must come after the activity's layout is in place, because each lookup throws
 * at once if its id is missing or the view has another type.
 */
package com.nordavel.lijiang.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;
import com.nordavel.lijiang.android.R;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  private OrderEvaluateActivity target;

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    // With no source view given, the lookups search the window's decor view, so the whole activity
    // layout is in range.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target, View source) {
    this.target = target;

    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.publishButton = Utils.findRequiredViewAsType(source, R.id.publish_button, "field 'publishButton'", Button.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", ScaleRatingBar.class);
    target.evaluateEdit = Utils.findRequiredViewAsType(source, R.id.evaluate_edit, "field 'evaluateEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // The target is copied to a local and the field is cleared first, so a second unbind throws
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
    target.publishButton = null;
    target.ratingBar = null;
    target.evaluateEdit = null;
  }
}
