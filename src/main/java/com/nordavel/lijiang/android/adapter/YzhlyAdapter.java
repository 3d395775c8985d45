/*
 * Shows guide products as image-and-name rows and opens GonglActivity for the tapped one.
 * onBindViewHolder passes each item's image path and the row's ImageView to HttpUtil.Image
 * together with the stored Activity, sets the name, and attaches a click listener that builds an
 * Intent carrying the item's id. The Activity is kept for both the image call and starting the
 * detail screen, which ties the adapter to that Activity's lifetime.
 */
package com.nordavel.lijiang.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.activity.Gongl.GonglActivity;

import java.util.List;

/**
 * 一站式旅游攻略列表. Tapping a guide opens GonglActivity with its id.
 */
public class YzhlyAdapter extends RecyclerView.Adapter<YzhlyAdapter.ViewHolder> {
    private Activity mActivity;
    private List<Product2> list;

    public YzhlyAdapter(Activity activity, List<Product2> list) {
        mActivity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yzhly, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HttpUtil.Image(mActivity, list.get(position).getImagePath(), holder.imageView);
        holder.name.setText(list.get(position).getName());
        // A new listener is attached on every bind and replaces the one set for the holder's
        // earlier position. It reads list only when clicked, so it uses whatever element is at
        // that index at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, GonglActivity.class);
                // GonglActivity reads the id under "productId".
                intent.putExtra("productId", list.get(position).getId());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_yzhly_iv);
            name = (TextView) itemView.findViewById(R.id.item_yzhly_name);
        }
    }
}
