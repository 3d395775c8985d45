/*
 * Binds a list of comment records into RecyclerView rows. onCreateViewHolder inflates item_pinglun
 * and the ViewHolder looks up its four views once, then onBindViewHolder copies the record at each
 * position into them. The list is kept by reference rather than copied, so a caller that changes
 * it must call one of the notify methods, or the rows and getItemCount go out of step.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordavel.lijiang.android.Enity.PingLun;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;

import java.util.List;

/**
 * 评论列表: head image, nickname, time and content of each comment.
 */
public class PingLunAdapter extends RecyclerView.Adapter<PingLunAdapter.ViewHolder> {
    /**
     * Read through the wildcard type only; getItemCount reads its size directly, so passing a null
     * list fails on the first layout pass.
     */
    private List<? extends PingLun> list;

    public PingLunAdapter(Context context, List<? extends PingLun> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pinglun, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PingLun pingLun = list.get(position);
        // The context comes from the row view, so binding does not depend on any Context held by
        // the adapter.
        HttpUtil.Image(holder.itemView.getContext(), pingLun.getHeadPortrait(), holder.head);
        holder.name.setText(pingLun.getNickName());
        holder.time.setText(pingLun.getCreateTime());
        holder.content.setText(pingLun.getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView name;
        TextView time;
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            head = (ImageView) itemView.findViewById(R.id.item_pinglun_head);
            name = (TextView) itemView.findViewById(R.id.item_pinglun_name);
            time = (TextView) itemView.findViewById(R.id.item_pinglun_time);
            content = (TextView) itemView.findViewById(R.id.item_pinglun_content);
        }
    }
}
