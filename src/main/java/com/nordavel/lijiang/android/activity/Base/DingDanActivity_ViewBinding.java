/*
 * Wires every annotated field of DingDanActivity to its view and clears them again. The
 * constructor looks up each id under the given root view and stores the result in the matching
 * target field. unbind nulls the same fields and the target reference, and it can run only once.
 */
package com.nordavel.lijiang.android.activity.Base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.TitleView;

public class DingDanActivity_ViewBinding implements Unbinder {
  private DingDanActivity target;

  @UiThread
  public DingDanActivity_ViewBinding(DingDanActivity target) {
    // With no root given, lookups run under the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingDanActivity_ViewBinding(DingDanActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the requested type,
    // and the error message names the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'titleView'", TitleView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.activity_viewstub, "field 'viewStub'", ViewStub.class);
    target.ticket = Utils.findRequiredViewAsType(source, R.id.activity_tickt, "field 'ticket'", LinearLayout.class);
    target.tv_ticket = Utils.findRequiredViewAsType(source, R.id.activity_tv_tickt, "field 'tv_ticket'", TextView.class);
    target.ed_point = Utils.findRequiredViewAsType(source, R.id.activity_tv_point, "field 'ed_point'", EditText.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.activity_tjdd_commit, "field 'commit'", Button.class);
    target.payment = Utils.findRequiredViewAsType(source, R.id.activity_allmoney, "field 'payment'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.activity_yh, "field 'discount'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.xml_common_user_name, "field 'user_name'", TextView.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.xml_common_user_phone, "field 'user_phone'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", TextView.class);
    target.vipll = Utils.findRequiredViewAsType(source, R.id.vipll, "field 'vipll'", LinearLayout.class);
    target.buy_getPoint = Utils.findRequiredViewAsType(source, R.id.buy_getPoint, "field 'buy_getPoint'", TextView.class);
    target.buy_point_ll = Utils.findRequiredViewAsType(source, R.id.buy_point_ll, "field 'buy_point_ll'", LinearLayout.class);
    // getpoint is only hidden or shown, so it is bound as a plain View with no type check.
    target.getpoint = Utils.findRequiredView(source, R.id.getpoint, "field 'getpoint'");
    target.partColorTextView = Utils.findRequiredViewAsType(source, R.id.partColorTextView, "field 'partColorTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingDanActivity target = this.target;
    // A second call fails because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind hits the check above.
    this.target = null;

    target.titleView = null;
    target.viewStub = null;
    target.ticket = null;
    target.tv_ticket = null;
    target.ed_point = null;
    target.commit = null;
    target.payment = null;
    target.discount = null;
    target.user_name = null;
    target.user_phone = null;
    target.vip = null;
    target.vipll = null;
    target.buy_getPoint = null;
    target.buy_point_ll = null;
    target.getpoint = null;
    target.partColorTextView = null;
  }
}
