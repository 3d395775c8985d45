/*
 * Shows a list of Coupon objects in a RecyclerView as read-only history rows, one inflated
 * item_history_ticket row per coupon. Each holder binds its four TextViews through ButterKnife
 * when it is created. onBindViewHolder then fills them from the coupon at the given position. The
 * list passed to the constructor is kept by reference and read on every bind and count, so changes
 * made to it elsewhere show up on the next redraw.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.Enity.Coupon;
import com.nordavel.lijiang.android.R;

import java.util.List;

public class  MyTicketHistoryListAdapter extends RecyclerView.Adapter<MyTicketHistoryListAdapter.ViewHolder> {

    private List<Coupon> coupons;

    public MyTicketHistoryListAdapter(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ticket_title)
        TextView ticket_title;

        @BindView(R.id.ticket_des)
        TextView ticket_des;

        @BindView(R.id.ticket_enddate)
        TextView ticket_enddate;

        @BindView(R.id.ticket_money)
        TextView ticket_money;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    @Override
    public MyTicketHistoryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_ticket, parent,
                false);
        return new MyTicketHistoryListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyTicketHistoryListAdapter.ViewHolder holder, final int position) {
        holder.ticket_title.setText(coupons.get(position).getSummary());
        // The cash amount goes between a fixed prefix and suffix, so a coupon with cash amount 100
        // shows 满100可用.
        holder.ticket_des.setText("满" + coupons.get(position).getCashAmount()+"可用");
        holder.ticket_enddate.setText("有效期至 " + coupons.get(position).getExpireTime());
        // Concatenating with an empty string makes the amount a String, so setText takes it as
        // text whatever its numeric type.
        holder.ticket_money.setText(coupons.get(position).getOffsetAmount() + "");

    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }
}
