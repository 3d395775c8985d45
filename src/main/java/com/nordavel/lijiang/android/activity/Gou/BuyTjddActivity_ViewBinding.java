/*
 * Binds the view fields of a BuyTjddActivity to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor passes the window's decor view as that root
 * to the two-argument constructor, which does every lookup. unbind nulls the same fields and drops
 * the activity reference, so a binding can be used only once.
 */
package com.nordavel.lijiang.android.activity.Gou;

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
import com.nordavel.lijiang.android.utils.TitleView;

public class BuyTjddActivity_ViewBinding implements Unbinder {
  private BuyTjddActivity target;

  @UiThread
  public BuyTjddActivity_ViewBinding(BuyTjddActivity target) {
    // The decor view holds the whole content hierarchy, so every id looked up below is searched
    // from the top of the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyTjddActivity_ViewBinding(BuyTjddActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class; the quoted text
    // names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_buytjdd_rl, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_buytjdd_title, "field 'titleView'", TitleView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.activity_buy_commit, "field 'commit'", Button.class);
    target.yhq = Utils.findRequiredViewAsType(source, R.id.activity_yhq, "field 'yhq'", LinearLayout.class);
    target.tv_yhq = Utils.findRequiredViewAsType(source, R.id.activity_tv_yhq, "field 'tv_yhq'", TextView.class);
    target.psfs = Utils.findRequiredViewAsType(source, R.id.activity_psfs, "field 'psfs'", LinearLayout.class);
    // Field and id names do not always match: tv_psfs is bound to R.id.psfs, and ed_point is an
    // EditText at R.id.tv_point.
    target.tv_psfs = Utils.findRequiredViewAsType(source, R.id.psfs, "field 'tv_psfs'", TextView.class);
    target.ed_point=Utils.findRequiredViewAsType(source,R.id.tv_point,"field 'ed_point'", EditText.class);
    target.discount=Utils.findRequiredViewAsType(source,R.id.buy_tjdd_discount,"field 'discount'", TextView.class);
    target.payment=Utils.findRequiredViewAsType(source,R.id.buy_tjdd_payment,"field 'payment'", TextView.class);
    target.vip=Utils.findRequiredViewAsType(source,R.id.vip,"field 'vip'",TextView.class);
    target.vipll=Utils.findRequiredViewAsType(source,R.id.vipll,"field 'vipll'",LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyTjddActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // activity reachable.
    this.target = null;

    target.recyclerView = null;
    target.titleView = null;
    target.commit = null;
    target.yhq = null;
    target.tv_yhq = null;
    target.psfs = null;
    target.tv_psfs = null;
    target.ed_point=null;
    target.discount=null;
    target.payment=null;
    target.vip=null;
    target.vipll=null;

  }
}
