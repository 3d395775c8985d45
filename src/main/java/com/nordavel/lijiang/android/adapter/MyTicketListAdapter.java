/*
 * Shows selectable Coupon rows in a RecyclerView, filling each item_ticket row from the coupon at
 * its position and reporting taps to a listener by position. When a minimum amount has been set,
 * each row is also styled by comparing the coupon's uncash amount against it. onBindViewHolder
 * reads both the minimum and the listener, so setMinMoney and setOnRecyclerViewListener take
 * effect on rows bound after they are called.
 */
package com.nordavel.lijiang.android.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.Enity.Coupon;
import com.nordavel.lijiang.android.R;

import java.util.List;

public class MyTicketListAdapter extends RecyclerView.Adapter<MyTicketListAdapter.ViewHolder> {

    private List<Coupon> coupons;

    private MyShopAddressListAdapter.OnRecyclerViewListener onRecyclerViewListener;

    /**
     * The value -1.0 marks that no minimum is set. While the field holds it, onBindViewHolder
     * leaves the row background and the amount colors as the layout defines them.
     */
    private double minMoney = -1.0;

    public MyTicketListAdapter(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public  void setMinMoney(double minMoney){
        this.minMoney = minMoney;
    }


    public interface OnRecyclerViewListener {
        void onItemClick(int position);

        boolean onItemLongClick(int position);
    }

    /**
     * The stored listener is called from each row's click handler with that row's position.
     */
    public void setOnRecyclerViewListener(MyShopAddressListAdapter.OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_ticket_layout)
        LinearLayout item_ticket_layout;

        @BindView(R.id.ticket_title)
        TextView ticket_title;

        @BindView(R.id.ticket_des)
        TextView ticket_des;

        @BindView(R.id.ticket_enddate)
        TextView ticket_enddate;

        @BindView(R.id.ticket_money)
        TextView ticket_money;

        @BindView(R.id.rmb_mark)
        TextView rmb_mark;

        @BindView(R.id.ticket_type)
        TextView ticket_type;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    @Override
    public MyTicketListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket, parent,
                false);
        return new MyTicketListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyTicketListAdapter.ViewHolder holder, final int position) {
        holder.ticket_title.setText(coupons.get(position).getSummary());
        holder.ticket_des.setText("满" + coupons.get(position).getCashAmount()+"可用");
        holder.ticket_enddate.setText("有效期至 " + coupons.get(position).getExpireTime());
        holder.ticket_money.setText(coupons.get(position).getOffsetAmount() + "");
        //选中了监听
        holder.item_ticket_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed on, so it is the index the row had
                // when it was last bound.
                onRecyclerViewListener.onItemClick(position);
            }
        });

        // Exact comparison with -1.0 works because the field holds that value only until
        // setMinMoney replaces it.
        if(minMoney != -1.0){

            // With minMoney 50, a coupon whose uncash amount is 30 or 50 gets the first background
            // and text color, and one at 80 gets the second. Both branches set every styled view,
            // so a recycled holder does not keep the colors of its previous coupon.
            if(coupons.get(position).getUncashAmount()<=minMoney){
                holder.item_ticket_layout.setBackgroundResource(R.drawable.mine_ticket_item_bg);
                holder.ticket_money.setTextColor(Color.parseColor("#FF681D"));
                holder.ticket_type.setTextColor(Color.parseColor("#FF681D"));
                holder.rmb_mark.setTextColor(Color.parseColor("#FF681D"));
            }else {
                holder.item_ticket_layout.setBackgroundResource(R.drawable.mine_ticket_his_item_bg);
                holder.ticket_money.setTextColor(Color.parseColor("#9D9796"));
                holder.ticket_type.setTextColor(Color.parseColor("#9D9796"));
                holder.rmb_mark.setTextColor(Color.parseColor("#9D9796"));
            }

        }

    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }
}
