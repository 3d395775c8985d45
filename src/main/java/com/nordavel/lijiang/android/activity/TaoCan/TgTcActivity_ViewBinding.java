/*
 * Connects the activity's annotated view fields to the views of a layout and later clears them.
 * The constructor looks up each view by ID in the source view and assigns it to the matching
 * field. unbind sets the same fields back to null and drops the activity reference, so it can run
 * only once per binding.
 */
package com.nordavel.lijiang.android.activity.TaoCan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class TgTcActivity_ViewBinding implements Unbinder {
  private TgTcActivity target;

  @UiThread
  public TgTcActivity_ViewBinding(TgTcActivity target) {
    // With no source view given, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TgTcActivity_ViewBinding(TgTcActivity target, View source) {
    this.target = target;

    // Each lookup fails if the ID is absent or the view has another type, and the quoted field
    // name appears in that error message.
    target.zuhe = Utils.findRequiredViewAsType(source, R.id.activity_tgtc_zuhe, "field 'zuhe'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.activity_tgtc_price, "field 'price'", LinearLayout.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.activity_tgtc_count, "field 'count'", LinearLayout.class);
    target.tc = Utils.findRequiredViewAsType(source, R.id.activity_tgtc_rl_tc, "field 'tc'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_tgtc_title, "field 'titleView'", TitleView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_tgtc_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.activity_tgtc_tv_zuhe = Utils.findRequiredViewAsType(source, R.id.activity_tgtc_tv_zuhe, "field 'activity_tgtc_tv_zuhe'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.activity_tgtc_tv_count, "field 'tv_count'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.activity_tgtc_tv_price, "field 'tv_price'", TextView.class);
    target.iv_count = Utils.findRequiredViewAsType(source, R.id.activity_tgtc_iv_count, "field 'iv_count'", ImageView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.activity_tgtc_iv_price, "field 'iv_price'", ImageView.class);
    // gray_layout is declared as a plain View, so it is looked up without a cast type.
    target.gray_layout = Utils.findRequiredView(source, R.id.gray_layout, "field 'gray_layout'");
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TgTcActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards every bound field is null, so the activity must not touch these views once
    // unbinding has run.
    target.zuhe = null;
    target.price = null;
    target.count = null;
    target.tc = null;
    target.titleView = null;
    target.smartRefreshLayout = null;
    target.activity_tgtc_tv_zuhe = null;
    target.tv_count = null;
    target.tv_price = null;
    target.iv_count = null;
    target.iv_price = null;
    target.gray_layout = null;
    target.no_network = null;
  }
}
