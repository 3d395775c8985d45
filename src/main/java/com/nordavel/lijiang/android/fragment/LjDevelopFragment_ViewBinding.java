/*
 * Connects LjDevelopFragment's view fields to the views of an inflated layout and releases them
 * again. The constructor looks up each field by layout id, requiring the view to exist and to have
 * the stated type, and writes it into the target; unbind clears the same fields. The binding holds
 * the target until unbind, which can succeed only once.
 */
package com.nordavel.lijiang.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.LazyScrollView;
import com.youth.banner.Banner;

public class LjDevelopFragment_ViewBinding implements Unbinder {
  private LjDevelopFragment target;

  /**
   * Runs on the UI thread, as annotated, and fills every bound field in one pass.
   */
  @UiThread
  public LjDevelopFragment_ViewBinding(LjDevelopFragment target, View source) {
    // Keeps the fragment so unbind can reach the same fields later.
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name says which field failed; the mapping is by id, e.g. recycler_view goes to
    // yhhdRecyclerView.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.fragment_ljdevelop_banner, "field 'banner'", Banner.class);
    target.tzxm_layout = Utils.findRequiredViewAsType(source, R.id.tzxm_layout, "field 'tzxm_layout'", LinearLayout.class);
    target.jmhz_layout = Utils.findRequiredViewAsType(source, R.id.jmhz_layout, "field 'jmhz_layout'", LinearLayout.class);
    target.gy_layout = Utils.findRequiredViewAsType(source, R.id.gy_layout, "field 'gy_layout'", LinearLayout.class);
    target.hyfl_layout = Utils.findRequiredViewAsType(source, R.id.hyfl_layout, "field 'hyfl_layout'", LinearLayout.class);
    target.hbhdRecyclerView = Utils.findRequiredViewAsType(source, R.id.hbhd_recycler_view, "field 'hbhdRecyclerView'", RecyclerView.class);
    target.yhhdRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'yhhdRecyclerView'", RecyclerView.class);
    target.guanggao_imgview = Utils.findRequiredViewAsType(source, R.id.guanggao_imgview, "field 'guanggao_imgview'", ImageView.class);
    target.lazyScrollView = Utils.findRequiredViewAsType(source, R.id.lazyscrollview, "field 'lazyScrollView'", LazyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LjDevelopFragment target = this.target;
    // A second unbind finds target null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment keeps no references to the
    // released views.
    target.refreshLayout = null;
    target.banner = null;
    target.tzxm_layout = null;
    target.jmhz_layout = null;
    target.gy_layout = null;
    target.hyfl_layout = null;
    target.hbhdRecyclerView = null;
    target.yhhdRecyclerView = null;
    target.guanggao_imgview = null;
    target.lazyScrollView = null;
  }
}
