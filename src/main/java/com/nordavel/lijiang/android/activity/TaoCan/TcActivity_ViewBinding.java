/*
 * Binds the activity's view fields to views found by id and clears them again. The one-argument
 * constructor searches the window's decor view; the two-argument one searches any given root and
 * assigns each bound field of TcActivity, casting it to the field's type. unbind nulls those same
 * fields and drops the target, so it may be called once only.
 */
package com.nordavel.lijiang.android.activity.TaoCan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class TcActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  private TcActivity target;

  @UiThread
  public TcActivity_ViewBinding(TcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TcActivity_ViewBinding(TcActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the description string, so a missing or wrongly typed view
    // fails with a message pointing at that field.
    target.title_tc_iv = Utils.findRequiredViewAsType(source, R.id.activity_tc_iv, "field 'title_tc_iv'", ImageView.class);
    target.tc_tv_name = Utils.findRequiredViewAsType(source, R.id.activity_tc_tv_name, "field 'tc_tv_name'", TextView.class);
    target.tc_tv_desc = Utils.findRequiredViewAsType(source, R.id.activity_tc_tv_desc, "field 'tc_tv_desc'", TextView.class);
    target.yuding = Utils.findRequiredViewAsType(source, R.id.activity_tc_yuding, "field 'yuding'", Button.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.activity_tc_foot_rl_pinglun, "field 'pinglun'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_tc_title, "field 'titleView'", TitleView.class);
    target.tc_tv_sold = Utils.findRequiredViewAsType(source, R.id.activity_tc_sold, "field 'tc_tv_sold'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_tc_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.no_network = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'no_network'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_tc_webview, "field 'webView'", WebView.class);
    target.lkzj = Utils.findRequiredViewAsType(source, R.id.activity_tc_lkzj, "field 'lkzj'", TextView.class);
    target.buy_point_ll = Utils.findRequiredViewAsType(source, R.id.buy_point_ll, "field 'buy_point_ll'", LinearLayout.class);
    target.buy_buyPoint = Utils.findRequiredViewAsType(source, R.id.buy_getPoint, "field 'buy_buyPoint'", TextView.class);
    target.buy_getTime = Utils.findRequiredViewAsType(source, R.id.buy_getTime, "field 'buy_getTime'", TextView.class);
    target.gift = Utils.findRequiredViewAsType(source, R.id.activity_tc_tv_gift, "field 'gift'", TextView.class);
    // getpoint is a plain View, so it needs no cast.
    target.getpoint = Utils.findRequiredView(source, R.id.getpoint, "field 'getpoint'");
    target.activity_tc_store = Utils.findRequiredViewAsType(source, R.id.activity_tc_store, "field 'activity_tc_store'", RecyclerView.class);
    target.activity_tc_product = Utils.findRequiredViewAsType(source, R.id.activity_tc_product, "field 'activity_tc_product'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TcActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference assigned in the constructor, so the activity holds no views
    // after unbinding.
    target.title_tc_iv = null;
    target.tc_tv_name = null;
    target.tc_tv_desc = null;
    target.yuding = null;
    target.pinglun = null;
    target.titleView = null;
    target.tc_tv_sold = null;
    target.smartRefreshLayout = null;
    target.no_network = null;
    target.webView = null;
    target.lkzj = null;
    target.buy_point_ll = null;
    target.buy_buyPoint = null;
    target.buy_getTime = null;
    target.gift = null;
    target.getpoint = null;
    target.activity_tc_store = null;
    target.activity_tc_product = null;
  }
}
