/*
 * Shows Account entries as rows of remark, creation time and point value, read from the caller's
 * list each time a row is bound.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordavel.lijiang.android.Enity.Account;
import com.nordavel.lijiang.android.R;

import java.util.List;

/**
 * 积分明细: remark, time and point change of each entry.
 */
public class MyPointListAdapter extends RecyclerView.Adapter<MyPointListAdapter.ViewHolder> {
    /**
     * Held by reference, so the rows follow the caller's list after it notifies the adapter.
     */
    private List<Account> list;

    public MyPointListAdapter(List<Account> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_point, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.remark.setText(list.get(position).getRemark());
        holder.time.setText(list.get(position).getCreateTime());
        // Passed as an int, the value would make setText look up a string resource with that id;
        // String.valueOf turns 20 into the text "20".
        holder.integral.setText(String.valueOf(list.get(position).getIntegral()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the three TextViews once per inflated row, so binding reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView remark;
        TextView time;
        TextView integral;

        public ViewHolder(View itemView) {
            super(itemView);
            remark = (TextView) itemView.findViewById(R.id.item_my_point_remark);
            time = (TextView) itemView.findViewById(R.id.item_my_point_time);
            integral = (TextView) itemView.findViewById(R.id.item_my_point_integral);
        }
    }
}
