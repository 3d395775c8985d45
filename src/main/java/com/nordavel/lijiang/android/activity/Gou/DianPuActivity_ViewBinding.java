/*
 * Binds the view fields of a DianPuActivity, including its sort bar, header views, refresh layout
 * and product grid, to views found by id under a root view. The one-argument constructor passes
 * the window's decor view to the two-argument constructor, which does every lookup. unbind nulls
 * the same fields and drops the activity reference, so calling it twice throws.
 */
package com.nordavel.lijiang.android.activity.Gou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.StartLayout;
import com.nordavel.lijiang.android.utils.TitleView;

public class DianPuActivity_ViewBinding implements Unbinder {
  private DianPuActivity target;

  @UiThread
  public DianPuActivity_ViewBinding(DianPuActivity target) {
    // The decor view is the top of the window's view tree, so ids anywhere in the activity layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianPuActivity_ViewBinding(DianPuActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and names the
    // field in the message, so a layout change that drops one of these ids fails here, at bind
    // time.
    target.shangpin = Utils.findRequiredViewAsType(source, R.id.activity_dianpu_rl_shangpin, "field 'shangpin'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_dianpu_title, "field 'titleView'", TitleView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.activity_dp_title, "field 'tv_title'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_dp_iv, "field 'imageView'", ImageView.class);
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.activity_dp_star, "field 'startLayout'", StartLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.activity_dp_address, "field 'tv_address'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.activity_one, "field 'one'", TextView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.activity_two, "field 'two'", RelativeLayout.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.activity_three, "field 'three'", RelativeLayout.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.activity_four, "field 'four'", TextView.class);
    target.two_tv=Utils.findRequiredViewAsType(source,R.id.activity_two_tv,"field 'two_tv'",TextView.class);
    target.three_tv=Utils.findRequiredViewAsType(source,R.id.activity_three_tv,"field 'three_tv'",TextView.class);
    target.three_iv=Utils.findRequiredViewAsType(source,R.id.activity_three_iv,"field 'three_iv'",ImageView.class);
    target.location=Utils.findRequiredViewAsType(source,R.id.activity_location,"field 'location'",ImageView.class);
    // The refresh layout is bound here, before the activity sets its refresh and load-more
    // listeners on it.
    target.smartRefreshLayout=Utils.findRequiredViewAsType(source, R.id.activity_dianpu_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.activity_buy_phone, "field 'phone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianPuActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the binding stops holding the activity even while the
    // fields below are being nulled.
    this.target = null;

    target.shangpin = null;
    target.titleView = null;
    target.tv_title = null;
    target.imageView = null;
    target.startLayout = null;
    target.tv_address = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.two_tv=null;
    target.three_tv=null;
    target.three_iv=null;
    target.location=null;
    target.smartRefreshLayout=null;
    target.phone = null;
  }
}
