/*
 * Lists strings as single-choice options inside a PopupWindow and colors the chosen one
 * differently from the rest. isChosen holds one flag per string and is sized from the list at
 * construction. A tap reports the PopupWindow and the position to the OnItemClick listener, then
 * marks only that position as chosen and redraws all rows. The click handler calls the listener
 * without a check, so setOnItemClick has to be called before the first tap.
 */
package com.nordavel.lijiang.android.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.R;

import java.util.List;

public class PopWindowAdapter extends RecyclerView.Adapter<PopWindowAdapter.ViewHolder> {

    private List<String> list;
    private PopupWindow popupWindow;

    private OnItemClick onItemClick;
    /**
     * All entries are false until a row is tapped, and after that exactly one is true.
     */
    private boolean[] isChosen;

    public PopWindowAdapter(PopupWindow popupWindow, List<String> strings) {
        this.list = strings;
        this.popupWindow = popupWindow;
        isChosen = new boolean[strings.size()];
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_pw_tv)
        TextView textView;

        @BindView(R.id.item_pw_ll)
        LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    @Override
    public PopWindowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popwinodw_item, parent,
                false);
        return new PopWindowAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PopWindowAdapter.ViewHolder holder, final int position) {
        if (list == null || list.size() == 0) return;

        holder.textView.setText(list.get(position));

        // Both branches set a color, so a recycled holder does not keep the chosen color of an
        // earlier row.
        if(isChosen[position]){
            holder.textView.setTextColor(Color.parseColor("#3274da"));
        }else {
            holder.textView.setTextColor(Color.parseColor("#666666"));
        }

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.ItemClick(popupWindow, position);
                // Clears every flag, then sets the tapped one. With three items and item 2 tapped,
                // the flags become false, false, true, and notifyDataSetChanged rebinds every row
                // to repaint its color.
                for (int i = 0; i < list.size(); i++) {
                    isChosen[i] = false;
                }
                isChosen[position] = true;
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClick {

        /**
         * Receives the PopupWindow given to the constructor and the tapped position.
         */
        void ItemClick(PopupWindow popupWindow, int position);

        public void Cancle();

    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


}
