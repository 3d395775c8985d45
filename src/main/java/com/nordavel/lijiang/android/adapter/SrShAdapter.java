/*
 * Fills a RecyclerView with Store rows built from the fg_sr_sh_item layout. onCreateViewHolder
 * inflates a row, and its ViewHolder binds the row's views through ButterKnife. onBindViewHolder
 * then reads the Store at the given position to set the logo, name, star count, description and
 * distance, and wires the jindian button to open DianPuActivity for that store. One Context is
 * shared for image loading and for launching activities, and the adapter keeps the caller's list
 * reference, so the row count follows that list's size.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.Enity.Store;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.activity.Gou.DianPuActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.StartLayout;

import java.util.List;

public class SrShAdapter extends RecyclerView.Adapter<SrShAdapter.ViewHolder> {

    private List<Store> list;
    private Context mContext;

    public SrShAdapter(Context context, List<Store> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_sr_sh_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Nothing is bound when the list is null or empty, so such a row keeps whatever its views
        // already show.
        if (list != null && list.size() != 0) {

            holder.jindian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, DianPuActivity.class);
                    // The store id is passed under the "id" key, using the position captured when
                    // this row was bound.
                    intent.putExtra("id", list.get(position).getId());
                    mContext.startActivity(intent);
                }
            });

            // A distance of exactly 0 hides both the distance text and the location icon. Any
            // other value makes them visible again, which a recycled row needs if it was last
            // bound to a store with distance 0.
            if (list.get(position).getDistance() == 0) {
                holder.distance.setVisibility(View.GONE);
                holder.location.setVisibility(View.GONE);
            } else {
                // The cast forces floating-point division, so 2500 becomes 2.5 before
                // CommonUtil.PriceDouble formats it and "km" is appended.
                holder.distance.setText(CommonUtil.PriceDouble(((double) list.get(position).getDistance()) / 1000) + "km");
                holder.distance.setVisibility(View.VISIBLE);
                holder.location.setVisibility(View.VISIBLE);
            }


            // The store's small logo URL is loaded into the row's ImageView through
            // HttpUtil.Image.
            HttpUtil.Image(mContext, list.get(position).getSmallLogo(), holder.imageView);
            holder.name.setText(list.get(position).getName());

            // The store's agent size sets how many stars StartLayout draws.
            holder.startLayout.setStarCount(list.get(position).getAgentSize());
            holder.desc.setText(list.get(position).getProductDirection());
        }
    }

    @Override
    public int getItemCount() {
        // Calls size() directly, so the list given to the constructor must not be null.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fg_sr_sh_item_iv)
        ImageView imageView;
        @BindView(R.id.fg_sr_sh_item_name)
        TextView name;
        @BindView(R.id.fg_sr_sh_item_jindian)
        Button jindian;
        @BindView(R.id.starLayout)
        StartLayout startLayout;
        @BindView(R.id.fg_sr_sh_item_distance)
        TextView distance;
        @BindView(R.id.fg_sr_sh_item_location)
        ImageView location;
        @BindView(R.id.item_buy_desc)
        TextView desc;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView, so those fields are
            // usable only after this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
