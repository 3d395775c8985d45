/*
 * Reuses PingLunAdapter's comment rows, passing null as its first constructor argument. It adds a
 * long-press handler that shows a new CommentDialogFragment on the FragmentManager given here.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.nordavel.lijiang.android.Enity.Comment;
import com.nordavel.lijiang.android.fragment.infofrag.CommentDialogFragment;

import java.util.List;

/**
 * 资讯评论列表 (one page of comments): rows as in PingLunAdapter; a long press opens CommentDialogFragment.
 */
public class CommentAdapter extends PingLunAdapter {
    private FragmentManager fragmentManager;

    public CommentAdapter(FragmentManager fragmentManager, List<Comment> list) {
        super(null, list);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The parent fills the row first. A recycled holder gets a fresh listener here on each
        // bind.
        super.onBindViewHolder(holder, position);
        // 长按评论弹出操作框（删除、举报、取消）
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A new dialog instance is created on each long press, and no comment or position
                // is given to it.
                new CommentDialogFragment().show(fragmentManager, "comment_dia");
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
    }
}
