/*
 * Adds the news title, source and date line, image and WebView body of a NewsActivity on top of
 * the shared info-screen views. The base constructor binds the shared fields first. unbind clears
 * the news fields and then calls the base unbind, which clears the shared ones and its own target.
 */
package com.nordavel.lijiang.android.activity.info;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class NewsActivity_ViewBinding extends InfoBaseActivity_ViewBinding {
  /**
   * Separate from the base class's private target, though both refer to the same NewsActivity.
   */
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    // The shared lookups run first, so a missing shared view throws before any news field is set.
    super(target, source);

    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.sourceAndDate = Utils.findRequiredViewAsType(source, R.id.source_and_date, "field 'sourceAndDate'", TextView.class);
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.news_content, "field 'newsContent'", WebView.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // If this throws on a repeated unbind, the base unbind is never reached either.
    this.target = null;

    target.titleText = null;
    target.newsTitle = null;
    target.sourceAndDate = null;
    target.newsImage = null;
    target.newsContent = null;

    // Runs last, so the shared fields are cleared only after the news fields.
    super.unbind();
  }
}
