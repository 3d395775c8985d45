/*
 * Adds the video title, source and date line, WebView description and JCVideoPlayerStandard player
 * of a VideoActivity to the shared info-screen views. The base constructor binds the shared fields
 * first. unbind clears the video fields and then delegates to the base unbind.
 */
package com.nordavel.lijiang.android.activity.info;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import com.nordavel.lijiang.android.R;

public class VideoActivity_ViewBinding extends InfoBaseActivity_ViewBinding {
  /**
   * Its own reference to the same activity the base binding holds privately.
   */
  private VideoActivity target;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    // The shared lookups run first, so a layout missing back_button or recycler_view fails before
    // the player is looked up.
    super(target, source);

    this.target = target;

    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.sourceAndDate = Utils.findRequiredViewAsType(source, R.id.source_and_date, "field 'sourceAndDate'", TextView.class);
    target.videoContent = Utils.findRequiredViewAsType(source, R.id.video_content, "field 'videoContent'", WebView.class);
    // The player view must be a JCVideoPlayerStandard or a subclass of it to pass the type check.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", JCVideoPlayerStandard.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTitle = null;
    target.sourceAndDate = null;
    target.videoContent = null;
    target.videoPlayer = null;

    // The base unbind runs last and applies its own guard to its own target.
    super.unbind();
  }
}
