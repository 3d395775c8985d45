/*
 * Butter Knife binding for InfoBaseFragment. It assigns the fragment's RecyclerView, refresh
 * layout, progress bar and loading text from its view, and nulls them in unbind. The binding holds
 * the fragment in target until unbind, which may run only once.
 */
package com.nordavel.lijiang.android.fragment.infofrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordavel.lijiang.android.R;

public class InfoBaseFragment_ViewBinding implements Unbinder {
  private InfoBaseFragment target;

  @UiThread
  public InfoBaseFragment_ViewBinding(InfoBaseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The view under this id must implement the SmartRefresh RefreshLayout interface. The same ids
    // appear in OrderListFragment's binding, so a change to a layout they share affects both
    // bindings.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.loadText = Utils.findRequiredViewAsType(source, R.id.load_text, "field 'loadText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.progressBar = null;
    target.loadText = null;
  }
}
