/*
 * Fills every view field of a VideoHolder from a video item view by resource id, and unbind sets
 * them back to null. The constructor does all the lookups at once. unbind clears target first, so
 * it can succeed only once per binding.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class InformationAdapter$VideoHolder_ViewBinding implements Unbinder {
  private InformationAdapter.VideoHolder target;

  @UiThread
  public InformationAdapter$VideoHolder_ViewBinding(InformationAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, and the quoted field name
    // identifies which lookup failed.
    target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoSource = Utils.findRequiredViewAsType(source, R.id.video_source, "field 'videoSource'", TextView.class);
    target.videoDate = Utils.findRequiredViewAsType(source, R.id.video_date, "field 'videoDate'", TextView.class);
    target.videoRead = Utils.findRequiredViewAsType(source, R.id.video_read, "field 'videoRead'", TextView.class);
    target.videoApprove = Utils.findRequiredViewAsType(source, R.id.video_approve, "field 'videoApprove'", TextView.class);
    // Only presence matters for the divider, so it is looked up without a type check.
    target.divideLine = Utils.findRequiredView(source, R.id.info_divide_line, "field 'divideLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.VideoHolder target = this.target;
    // After the first unbind target is null, and any further call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImage = null;
    target.videoTitle = null;
    target.videoSource = null;
    target.videoDate = null;
    target.videoRead = null;
    target.videoApprove = null;
    target.divideLine = null;
  }
}
