/*
 * Shows a list of Person records, one row per entry, with the name and ID card text taken from the
 * same position. Rows are created from item_user_info and have no click handling, so the list is
 * display-only here. The caller owns the list and must notify the adapter after adding or removing
 * entries.
 */
package com.nordavel.lijiang.android.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordavel.lijiang.android.Enity.Person;
import com.nordavel.lijiang.android.R;

import java.util.List;

/**
 * 游客信息: the visitors added to an order, name and card number.
 */
public class UserInfoAdapter extends RecyclerView.Adapter<UserInfoAdapter.ViewHolder> {
    private List<Person> list;

    public UserInfoAdapter(Activity activity, List<Person> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(list.get(position).getName());
        // The card number is shown in full, just as getIdCard returns it; any masking has to
        // happen before the record reaches this list.
        holder.card.setText(list.get(position).getIdCard());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView card;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_user_info_name);
            card = (TextView) itemView.findViewById(R.id.item_user_info_card);
        }
    }
}
