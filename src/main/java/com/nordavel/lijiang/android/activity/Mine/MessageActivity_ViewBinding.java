/*
 * Binds MessageActivity's two message-type rows with their counters, the title, the list and the
 * refresh container. Every view is required and cast to the declared type, and unbind clears all
 * seven fields once.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Runs the lookups from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.kfxx_layout = Utils.findRequiredViewAsType(source, R.id.kfxx_layout, "field 'kfxx_layout'", LinearLayout.class);
    target.xtxx_layout = Utils.findRequiredViewAsType(source, R.id.xtxx_layout, "field 'xtxx_layout'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_address_title, "field 'titleView'", TitleView.class);
    // Only the counter views are stored; their text is not touched here.
    target.xtxx_number = Utils.findRequiredViewAsType(source, R.id.xtxx_number, "field 'xtxx_number'", TextView.class);
    // No adapter or layout manager is set here, so the activity has to configure the list.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.kfxx_number = Utils.findRequiredViewAsType(source, R.id.kfxx_number, "field 'kfxx_number'", TextView.class);
    // Typed as the SmartRefresh RefreshLayout interface, so the view at refresh_layout must
    // implement it.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Refuses a second unbind.
    this.target = null;

    target.kfxx_layout = null;
    target.xtxx_layout = null;
    target.titleView = null;
    target.xtxx_number = null;
    target.recyclerview = null;
    target.kfxx_number = null;
    target.refresh_layout = null;
  }
}
