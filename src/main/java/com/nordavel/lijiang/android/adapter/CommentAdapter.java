package com.nordavel.lijiang.android.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordavel.lijiang.android.Enity.Comment;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.fragment.infofrag.CommentDialogFragment;

import java.util.List;

/**
 * 资讯评论列表 (one page of comments). Rows use the same layout as PingLunAdapter; a long press
 * opens CommentDialogFragment.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private FragmentManager fragmentManager;
    private List<Comment> list;

    public CommentAdapter(FragmentManager fragmentManager, List<Comment> list) {
        this.fragmentManager = fragmentManager;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pinglun, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Comment comment = list.get(position);
        HttpUtil.Image(holder.itemView.getContext(), comment.getHeadPortrait(), holder.head);
        holder.name.setText(comment.getNickName());
        holder.time.setText(comment.getCreateTime());
        holder.content.setText(comment.getContent());
        // 长按评论弹出操作框（删除、举报、取消）
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new CommentDialogFragment().show(fragmentManager, "comment_dia");
                return true;
            }
        });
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
