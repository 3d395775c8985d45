/*
 * Connects ShareDialog's button and icon fields to the views in an inflated layout and clears them
 * again on unbind. Each lookup requires the id to exist with the expected type. unbind nulls the
 * fields and the stored target, so a second call throws.
 */
package com.nordavel.lijiang.android.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent or the view is not of the given class.
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.shareQq = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'shareQq'", ImageView.class);
    target.shareWb = Utils.findRequiredViewAsType(source, R.id.share_wb, "field 'shareWb'", ImageView.class);
    target.shareWx = Utils.findRequiredViewAsType(source, R.id.share_wx, "field 'shareWx'", ImageView.class);
    target.sharePyq = Utils.findRequiredViewAsType(source, R.id.share_pyq, "field 'sharePyq'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.cancelButton = null;
    target.shareQq = null;
    target.shareWb = null;
    target.shareWx = null;
    target.sharePyq = null;
  }
}
