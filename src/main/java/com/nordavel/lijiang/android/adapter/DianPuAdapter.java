/*
 * Shows a list of Product2 items in a RecyclerView. Each row gets an image loaded through
 * HttpUtil, the struck-through list price, the present price, the name and a sold-count line.
 * Tapping a row opens ShangPinXqActivity for that product. The adapter keeps the caller's list
 * reference as given, so the caller must notify the adapter itself after changing that list.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.activity.Gou.ShangPinXqActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;

import java.util.List;

public class DianPuAdapter extends RecyclerView.Adapter<DianPuAdapter.ViewHolder> {
    private Context mContext;
    private List<Product2> list;

    public DianPuAdapter(Context mContext, List<Product2> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dianpu_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Guard only: with nothing to show, the holder's views are left as they were.
        if (list == null || list.size() == 0) {
            return;
        } else {
            HttpUtil.Image(mContext, list.get(position).getImagePath(), holder.imageView);
            // Both prices go through CommonUtil.PriceDouble and get a "¥" prefix; tv_old shows
            // getPrice and tv_new shows getPresentPrice.
            holder.tv_old.setText("¥" + CommonUtil.PriceDouble(list.get(position).getPrice()));
            holder.tv_new.setText("¥" + CommonUtil.PriceDouble(list.get(position).getPresentPrice()));
            holder.title.setText(list.get(position).getName());
            holder.sold.setText(mContext.getString(R.string.fukuan, list.get(position).getSoldCount()));
            // OR-ing the strike-through flag into the current paint flags keeps the other flags
            // and has the same result when repeated, so rebinding a recycled holder never turns
            // the line off.
            holder.tv_old.getPaint().setFlags(holder.tv_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShangPinXqActivity.class);
                    // position is captured as final when the row is bound, but the product id is
                    // read only when the row is tapped, so the list must still hold that product
                    // at that index.
                    intent.putExtra("productId", list.get(position).getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_dianpu_old)
        TextView tv_old;
        @BindView(R.id.item_dianpu_ll)
        LinearLayout linearLayout;
        @BindView(R.id.item_dianpu_title)
        TextView title;
        @BindView(R.id.item_dianpu_new)
        TextView tv_new;
        @BindView(R.id.item_dianpu_sold)
        TextView sold;
        @BindView(R.id.item_dianpu_iv)
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
