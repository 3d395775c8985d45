/*
 * Binds thirteen views of OrderReturnActivity by id: buttons, text fields, a layout and a plain
 * progress view. unbind nulls the same thirteen fields. The constructor stops with an exception on
 * the first id that is missing or has the wrong type, and its message names that field. unbind may
 * run only once per instance.
 */
package com.nordavel.lijiang.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class OrderReturnActivity_ViewBinding implements Unbinder {
  private OrderReturnActivity target;

  @UiThread
  public OrderReturnActivity_ViewBinding(OrderReturnActivity target) {
    // The one-argument form searches the window's decor view, so it works only once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReturnActivity_ViewBinding(OrderReturnActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", Button.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.return_money_text, "field 'moneyText'", TextView.class);
    target.accountText = Utils.findRequiredViewAsType(source, R.id.return_account_text, "field 'accountText'", TextView.class);
    target.returnHelp = Utils.findRequiredViewAsType(source, R.id.return_help_text, "field 'returnHelp'", TextView.class);
    target.contactService = Utils.findRequiredViewAsType(source, R.id.contact_service, "field 'contactService'", TextView.class);
    // progressDot is fetched with findRequiredView and no type check, because the activity
    // declares it as a plain View and only changes its background.
    target.progressDot = Utils.findRequiredView(source, R.id.blue_point_progress_return, "field 'progressDot'");
    target.finishLayout = Utils.findRequiredViewAsType(source, R.id.finish_layout, "field 'finishLayout'", LinearLayout.class);
    target.returnFirstDate = Utils.findRequiredViewAsType(source, R.id.first_state_date_return, "field 'returnFirstDate'", TextView.class);
    target.returnSecondDate = Utils.findRequiredViewAsType(source, R.id.second_state_date_return, "field 'returnSecondDate'", TextView.class);
    target.finishFirstDate = Utils.findRequiredViewAsType(source, R.id.first_state_date_finish, "field 'finishFirstDate'", TextView.class);
    target.finishSecondDate = Utils.findRequiredViewAsType(source, R.id.second_state_date_finish, "field 'finishSecondDate'", TextView.class);
    target.tvReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_return_date, "field 'tvReturnDate'", TextView.class);
    // The lookup order here doesn't matter; each field is set independently of the others.
    target.tvReturnTitle = Utils.findRequiredViewAsType(source, R.id.tv_return_title, "field 'tvReturnTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReturnActivity target = this.target;
    // Clearing target before the fields makes any later unbind call throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.moneyText = null;
    target.accountText = null;
    target.returnHelp = null;
    target.contactService = null;
    target.progressDot = null;
    target.finishLayout = null;
    target.returnFirstDate = null;
    target.returnSecondDate = null;
    target.finishFirstDate = null;
    target.finishSecondDate = null;
    target.tvReturnDate = null;
    target.tvReturnTitle = null;
  }
}
