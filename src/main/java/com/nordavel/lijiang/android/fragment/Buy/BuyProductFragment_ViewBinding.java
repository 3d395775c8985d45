/*
 * Connects a BuyProductFragment to its inflated layout. The constructor looks up each view by id,
 * checks its type, stores it in the matching field and resolves the two color fields from the
 * view's context. unbind clears the view fields and drops the fragment.
 */
package com.nordavel.lijiang.android.fragment.Buy;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordavel.lijiang.android.R;

public class BuyProductFragment_ViewBinding implements Unbinder {
  private BuyProductFragment target;

  @UiThread
  public BuyProductFragment_ViewBinding(BuyProductFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all seven ids.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.activity_one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.activity_two_tv, "field 'two'", TextView.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.activity_three_tv, "field 'three'", TextView.class);
    target.three_iv = Utils.findRequiredViewAsType(source, R.id.activity_three_iv, "field 'three_iv'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_three, "field 'relativeLayout'", RelativeLayout.class);
    Context context = source.getContext();
    // Colors are read once here as int values; unbind leaves them set because they hold no view.
    target.biaoji = ContextCompat.getColor(context, R.color.biaoji);
    target.color = ContextCompat.getColor(context, R.color.small_T);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyProductFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.three_iv = null;
    target.recyclerView = null;
    target.relativeLayout = null;
  }
}
