/*
 * Binds the share and back buttons, title, header image, WebView body, list and refresh container
 * of a TopicActivity, then nulls them on unbind. Unlike the news and video bindings, it implements
 * Unbinder directly instead of extending InfoBaseActivity_ViewBinding, so it looks up its own back
 * button and recycler_view. The refresh container is accepted as any view that implements
 * SmartRefresh's RefreshLayout.
 */
package com.nordavel.lijiang.android.activity.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.nordavel.lijiang.android.R;

public class TopicActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; this class has no parent binding to pass it to.
   */
  private TopicActivity target;

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicActivity_ViewBinding(TopicActivity target, View source) {
    this.target = target;

    // The lookups run in this order, and the first missing id throws; fields assigned before that
    // point stay set on the activity.
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", Button.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.topicImage = Utils.findRequiredViewAsType(source, R.id.topic_image, "field 'topicImage'", ImageView.class);
    target.topicContent = Utils.findRequiredViewAsType(source, R.id.topic_content, "field 'topicContent'", WebView.class);
    // Same recycler_view id that the info base binding uses for its comment list.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicActivity target = this.target;
    // A second call throws IllegalStateException instead of nulling the seven fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all seven fields releases the views while the activity may still be reachable.
    target.shareButton = null;
    target.titleText = null;
    target.backButton = null;
    target.topicImage = null;
    target.topicContent = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
