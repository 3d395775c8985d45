/*
 * Shows product models as a single-choice list and exposes the choice as a string. A tap stores
 * the row's position in checked and rebinds every row through notifyDataSetChanged.
 * onBindViewHolder then repaints the old choice grey and the new one blue, and getSize maps
 * checked back to the model text.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordavel.lijiang.android.Enity.Attribute;
import com.nordavel.lijiang.android.R;

import java.util.List;

/**
 * 规格选择: single choice among the product's models. The chosen one is drawn in blue.
 */
public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.ViewHolder> {
    private List<Attribute> list;
    /**
     * Index into list of the chosen row; it starts at -1, so no row is blue and getSize gives ""
     * until the first tap.
     */
    private int checked = -1;

    public SizeAdapter(Context context, List<Attribute> list) {
        this.list = list;
    }

    /**
     * The chosen model, or "" while nothing is chosen (the carts store and compare it).
     */
    public String getSize() {
        return checked == -1 ? "" : list.get(checked).getProductModel();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_size, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.size.setText(list.get(position).getProductModel());
        // The colour is set on every bind because holders are recycled. With checked at 2, row 2
        // gets #3274da, and a holder reused for row 5 is reset to #666666.
        holder.size.setTextColor(Color.parseColor(position == checked ? "#3274da" : "#666666"));
        holder.size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checked = position;
                // A full refresh is needed because the previously chosen row must also be rebound
                // to lose its colour.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView size;

        public ViewHolder(View itemView) {
            super(itemView);
            size = (TextView) itemView.findViewById(R.id.item_size_tv);
        }
    }
}
