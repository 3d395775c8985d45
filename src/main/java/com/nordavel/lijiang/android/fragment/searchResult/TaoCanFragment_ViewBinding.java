/*
 * Connects a TaoCanFragment to its layout. The constructor finds the RecyclerView and
 * SmartRefreshLayout by id and assigns them to the fragment's fields, and unbind sets them back to
 * null.
 */
package com.nordavel.lijiang.android.fragment.searchResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordavel.lijiang.android.R;

public class TaoCanFragment_ViewBinding implements Unbinder {
  private TaoCanFragment target;

  @UiThread
  public TaoCanFragment_ViewBinding(TaoCanFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is absent from source or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fg_sr_tc_recycler, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoCanFragment target = this.target;
    // Because target is cleared first, calling unbind a second time throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
