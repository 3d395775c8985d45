/*
 * Shows a list of Attribute objects as rows of product model and colour text. It handles no clicks
 * and reads the caller's list at bind time, so changes to that list appear after the caller
 * notifies the adapter.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordavel.lijiang.android.Enity.Attribute;
import com.nordavel.lijiang.android.R;

import java.util.List;

/**
 * Product attributes in the attribute dialog's grid: model and colour of each.
 */
public class DialogTypeAdapter extends RecyclerView.Adapter<DialogTypeAdapter.ViewHolder> {
    /**
     * Held by reference, so getItemCount always reports the current size of the caller's list.
     */
    private List<Attribute> list;

    public DialogTypeAdapter(List<Attribute> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both texts come from the same element, read from the list on each bind.
        holder.model.setText(list.get(position).getProductModel());
        holder.color.setText(list.get(position).getProductColor());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the two TextViews once per inflated row, so binding does no findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView model;
        TextView color;

        public ViewHolder(View itemView) {
            super(itemView);
            model = (TextView) itemView.findViewById(R.id.item_dialog_type_model);
            color = (TextView) itemView.findViewById(R.id.item_dialog_type_color);
        }
    }
}
