/*
 * Connects a ShareDialogFragment to the views of its inflated layout. The constructor looks up
 * five views by id and stores them in the fragment's fields, and unbind later sets those fields
 * back to null so the fragment no longer holds the views.
 */
package com.nordavel.lijiang.android.fragment.infofrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
  private ShareDialogFragment target;

  @UiThread
  public ShareDialogFragment_ViewBinding(ShareDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view found is not a
    // Button.
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.shareQq = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'shareQq'", ImageView.class);
    target.shareWb = Utils.findRequiredViewAsType(source, R.id.share_wb, "field 'shareWb'", ImageView.class);
    target.shareWx = Utils.findRequiredViewAsType(source, R.id.share_wx, "field 'shareWx'", ImageView.class);
    target.sharePyq = Utils.findRequiredViewAsType(source, R.id.share_pyq, "field 'sharePyq'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialogFragment target = this.target;
    // target is cleared first, so a second unbind finds it null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelButton = null;
    target.shareQq = null;
    target.shareWb = null;
    target.shareWx = null;
    target.sharePyq = null;
  }
}
