/*
 * Connects each view field of a NewsHolder to a view found by id in a news item view, and releases
 * them all on unbind. Binding happens once in the constructor. unbind may run only once, because
 * it nulls target before it clears the fields.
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

public class InformationAdapter$NewsHolder_ViewBinding implements Unbinder {
  private InformationAdapter.NewsHolder target;

  @UiThread
  public InformationAdapter$NewsHolder_ViewBinding(InformationAdapter.NewsHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when its id is missing from
    // the view or the found view has the wrong type.
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.newsSource = Utils.findRequiredViewAsType(source, R.id.news_source, "field 'newsSource'", TextView.class);
    target.newsDate = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'newsDate'", TextView.class);
    target.newsRead = Utils.findRequiredViewAsType(source, R.id.news_read, "field 'newsRead'", TextView.class);
    target.newsApprove = Utils.findRequiredViewAsType(source, R.id.news_approve, "field 'newsApprove'", TextView.class);
    // The divider is fetched as a plain View, so only its presence is checked, not its type.
    target.divideLine = Utils.findRequiredView(source, R.id.info_divide_line, "field 'divideLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.NewsHolder target = this.target;
    // A repeated unbind finds target already null and stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsImage = null;
    target.newsTitle = null;
    target.newsSource = null;
    target.newsDate = null;
    target.newsRead = null;
    target.newsApprove = null;
    target.divideLine = null;
  }
}
