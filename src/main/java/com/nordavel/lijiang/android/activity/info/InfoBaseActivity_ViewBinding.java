/*
 * Binds the views shared by the info screens (back button, comment list, progress bar, load text
 * and scrolling content) from the decor view or a given root. NewsActivity_ViewBinding and
 * VideoActivity_ViewBinding extend it. Their constructors call this one first, and their unbind
 * calls this one last. Each level keeps its own private target, so each clears only its own
 * fields.
 */
package com.nordavel.lijiang.android.activity.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class InfoBaseActivity_ViewBinding implements Unbinder {
  /**
   * A subclass holds a separate target field that points to the same activity, and this one is
   * cleared only by this class's unbind.
   */
  private InfoBaseActivity target;

  @UiThread
  public InfoBaseActivity_ViewBinding(InfoBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoBaseActivity_ViewBinding(InfoBaseActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    // The comment list takes the generic recycler_view id, so any layout using this base must give
    // its list that id.
    target.commentList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'commentList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.loadText = Utils.findRequiredViewAsType(source, R.id.load_text, "field 'loadText'", TextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoBaseActivity target = this.target;
    // A second unbind on this level throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.commentList = null;
    target.progressBar = null;
    target.loadText = null;
    target.infoView = null;
  }
}
