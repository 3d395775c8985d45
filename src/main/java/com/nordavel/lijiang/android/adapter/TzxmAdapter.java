/*
 * Binds notice records to rows. onCreateViewHolder inflates item_tzxm, the ViewHolder resolves the
 * title, time and content views once, and onBindViewHolder fills them from the record at the given
 * position. The list is used as passed in, so after changing it the caller must notify this
 * adapter for the rows to update.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordavel.lijiang.android.Enity.WelFare;
import com.nordavel.lijiang.android.R;

import java.util.List;

/**
 * 福利通知: title, time and content of each notice.
 */
public class TzxmAdapter extends RecyclerView.Adapter<TzxmAdapter.ViewHolder> {
    private List<WelFare> list;

    public TzxmAdapter(Context context, List<WelFare> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tzxm, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(list.get(position).getTitle());
        // The creation time is shown exactly as the record returns it; no formatting happens here,
        // so the text on screen depends entirely on the record.
        holder.time.setText(list.get(position).getCreateTime());
        holder.content.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.item_tzxm_title);
            time = (TextView) itemView.findViewById(R.id.item_tzxm_time);
            content = (TextView) itemView.findViewById(R.id.item_tzxm_content);
        }
    }
}
