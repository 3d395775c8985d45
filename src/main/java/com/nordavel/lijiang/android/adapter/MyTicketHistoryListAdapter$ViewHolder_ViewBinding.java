/*
 * Wires the four TextView fields of a MyTicketHistoryListAdapter.ViewHolder to views found by id
 * inside an item view, and clears them again in unbind. The constructor does every lookup once.
 * unbind nulls the holder reference before the fields, so a second call throws
 * IllegalStateException.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordavel.lijiang.android.R;

public class MyTicketHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyTicketHistoryListAdapter.ViewHolder target;

  @UiThread
  public MyTicketHistoryListAdapter$ViewHolder_ViewBinding(MyTicketHistoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // source or the view is not a TextView, so the item layout must contain all four ids.
    target.ticket_title = Utils.findRequiredViewAsType(source, R.id.ticket_title, "field 'ticket_title'", TextView.class);
    target.ticket_des = Utils.findRequiredViewAsType(source, R.id.ticket_des, "field 'ticket_des'", TextView.class);
    target.ticket_enddate = Utils.findRequiredViewAsType(source, R.id.ticket_enddate, "field 'ticket_enddate'", TextView.class);
    target.ticket_money = Utils.findRequiredViewAsType(source, R.id.ticket_money, "field 'ticket_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTicketHistoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticket_title = null;
    target.ticket_des = null;
    target.ticket_enddate = null;
    target.ticket_money = null;
  }
}
