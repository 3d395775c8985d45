/*
 * Connects InfoCommentFragment's five @BindView fields to views found under a given root, and
 * clears them again through ButterKnife's Unbinder interface.
 */
package com.nordavel.lijiang.android.fragment.infofrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class InfoCommentFragment_ViewBinding implements Unbinder {
  private InfoCommentFragment target;

  @UiThread
  public InfoCommentFragment_ViewBinding(InfoCommentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type,
    // and names the field in the message.
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    target.commentButton = Utils.findRequiredViewAsType(source, R.id.comment_button, "field 'commentButton'", Button.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNum'", TextView.class);
    target.hitButton = Utils.findRequiredViewAsType(source, R.id.hit_button, "field 'hitButton'", Button.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoCommentFragment target = this.target;
    // A second unbind call throws, because target is set to null on the first. The fields are
    // cleared so the fragment no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentEdit = null;
    target.commentButton = null;
    target.commentNum = null;
    target.hitButton = null;
    target.shareButton = null;
  }
}
