/*
 * Sets PingJiaFragment's two view fields to views looked up by id in the fragment's inflated
 * layout, and sets them back to null on unbind. The constructor must run before the fields are
 * used, and unbind may run only once per binding.
 */
package com.nordavel.lijiang.android.fragment.ShangDiXq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordavel.lijiang.android.R;

public class PingJiaFragment_ViewBinding implements Unbinder {
  private PingJiaFragment target;

  @UiThread
  public PingJiaFragment_ViewBinding(PingJiaFragment target, View source) {
    this.target = target;

    // Fails when the id is absent or the view has another type, naming the quoted field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_shangpxq_rl, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingJiaFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
