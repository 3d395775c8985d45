/*
 * Sets the three buttons and the border view of CommentDialogFragment to views found by id in the
 * dialog's layout, and sets them back to null on unbind. The lookups are required, so a missing id
 * or a view of the wrong type fails when binding instead of later.
 */
package com.nordavel.lijiang.android.fragment.infofrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class CommentDialogFragment_ViewBinding implements Unbinder {
  private CommentDialogFragment target;

  @UiThread
  public CommentDialogFragment_ViewBinding(CommentDialogFragment target, View source) {
    this.target = target;

    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", Button.class);
    target.reportButton = Utils.findRequiredViewAsType(source, R.id.report_button, "field 'reportButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    // borderLine is a plain View, so it uses the untyped lookup and accepts any view type.
    target.borderLine = Utils.findRequiredView(source, R.id.border, "field 'borderLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDialogFragment target = this.target;
    // Binding and unbinding pair one to one; a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteButton = null;
    target.reportButton = null;
    target.cancelButton = null;
    target.borderLine = null;
  }
}
