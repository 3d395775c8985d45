/*
 * Looks up the row layout and six TextViews of a MyTicketListAdapter.ViewHolder by id in the item
 * view and assigns them to its fields, then nulls them all in unbind. Each lookup throws if the id
 * is missing or the view has another type. unbind clears the target reference before the fields,
 * so calling it twice throws IllegalStateException.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class MyTicketListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyTicketListAdapter.ViewHolder target;

  @UiThread
  public MyTicketListAdapter$ViewHolder_ViewBinding(MyTicketListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The row container is bound as a LinearLayout because the adapter sets its click listener and
    // its background.
    target.item_ticket_layout = Utils.findRequiredViewAsType(source, R.id.item_ticket_layout, "field 'item_ticket_layout'", LinearLayout.class);
    target.ticket_title = Utils.findRequiredViewAsType(source, R.id.ticket_title, "field 'ticket_title'", TextView.class);
    target.ticket_des = Utils.findRequiredViewAsType(source, R.id.ticket_des, "field 'ticket_des'", TextView.class);
    target.ticket_enddate = Utils.findRequiredViewAsType(source, R.id.ticket_enddate, "field 'ticket_enddate'", TextView.class);
    target.ticket_money = Utils.findRequiredViewAsType(source, R.id.ticket_money, "field 'ticket_money'", TextView.class);
    target.rmb_mark = Utils.findRequiredViewAsType(source, R.id.rmb_mark, "field 'rmb_mark'", TextView.class);
    target.ticket_type = Utils.findRequiredViewAsType(source, R.id.ticket_type, "field 'ticket_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicketListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_ticket_layout = null;
    target.ticket_title = null;
    target.ticket_des = null;
    target.ticket_enddate = null;
    target.ticket_money = null;
    target.rmb_mark = null;
    target.ticket_type = null;
  }
}
