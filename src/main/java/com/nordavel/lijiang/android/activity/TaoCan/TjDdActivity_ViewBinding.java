/*
 * Connects each view field of TjDdActivity to its view in the layout and clears them again. The
 * two-argument constructor looks up every field by id under source, and the one-argument form uses
 * the window's decor view as source. unbind sets the target and each field back to null and may
 * run only once.
 */
package com.nordavel.lijiang.android.activity.TaoCan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.AmountView;
import com.nordavel.lijiang.android.utils.TitleView;

public class TjDdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private TjDdActivity target;

  @UiThread
  public TjDdActivity_ViewBinding(TjDdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TjDdActivity_ViewBinding(TjDdActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent under source or
    // the view has another type, so a layout change that drops or retypes a view surfaces here.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_tjdd_title, "field 'titleView'", TitleView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'amountView'", AmountView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.activity_tjdd_commit, "field 'commit'", Button.class);
    target.yhq = Utils.findRequiredViewAsType(source, R.id.activity_yhq, "field 'yhq'", LinearLayout.class);
    target.tv_ticket = Utils.findRequiredViewAsType(source, R.id.activity_tv_tickt, "field 'tv_ticket'", TextView.class);
    target.ed_point = Utils.findRequiredViewAsType(source, R.id.activity_tv_point, "field 'ed_point'", EditText.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.activity_tjdd_name, "field 'ed_name'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.activity_tjdd_phone, "field 'ed_phone'", EditText.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.activity_tjdd_youhui, "field 'discount'", TextView.class);
    target.payment = Utils.findRequiredViewAsType(source, R.id.activity_tjdd_zhifu, "field 'payment'", TextView.class);
    target.activity_tjdd_date = Utils.findRequiredViewAsType(source, R.id.activity_tjdd_date, "field 'activity_tjdd_date'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    target.vipll = Utils.findRequiredViewAsType(source, R.id.vipll, "field 'vipll'", LinearLayout.class);
    target.packagename = Utils.findRequiredViewAsType(source, R.id.packagename, "field 'packagename'", TextView.class);
    target.buy_point_ll = Utils.findRequiredViewAsType(source, R.id.buy_point_ll, "field 'buy_point_ll'", LinearLayout.class);
    target.buy_getPoint = Utils.findRequiredViewAsType(source, R.id.buy_getPoint, "field 'buy_getPoint'", TextView.class);
    // getpoint is declared as a plain View, so it is fetched without a type check.
    target.getpoint = Utils.findRequiredView(source, R.id.getpoint, "field 'getpoint'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.date_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.lxrTextView = Utils.findRequiredViewAsType(source, R.id.lxrTextView, "field 'lxrTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjDdActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    // The activity no longer holds its views once these are nulled.
    target.titleView = null;
    target.amountView = null;
    target.commit = null;
    target.yhq = null;
    target.tv_ticket = null;
    target.ed_point = null;
    target.ed_name = null;
    target.ed_phone = null;
    target.discount = null;
    target.payment = null;
    target.activity_tjdd_date = null;
    target.vip = null;
    target.vipll = null;
    target.packagename = null;
    target.buy_point_ll = null;
    target.buy_getPoint = null;
    target.getpoint = null;
    target.recyclerView = null;
    target.lxrTextView = null;
  }
}
