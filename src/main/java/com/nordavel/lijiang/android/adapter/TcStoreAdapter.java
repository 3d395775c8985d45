/*
 * Lists Store rows from item_tcstore: a section title chosen by store type, logo, name, average
 * price, distance, description and stars. Tapping a row's item_ll layout opens a detail activity
 * picked by the same type code and passes it the store id. The type code therefore drives both the
 * title text at bind time and the target screen at click time, and both branches cover codes 1, 2,
 * 3, 4 and 6. One Context serves image loading and activity launch.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.Enity.Store;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.activity.Chi.EatXxActivity;
import com.nordavel.lijiang.android.activity.Xing.XingXxActivity;
import com.nordavel.lijiang.android.activity.You.YouXxActivity;
import com.nordavel.lijiang.android.activity.Yu.YuXxActivity;
import com.nordavel.lijiang.android.activity.Zhu.ZhuXxActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.StartLayout;

import java.util.List;

public class TcStoreAdapter extends RecyclerView.Adapter<TcStoreAdapter.ViewHolder> {
    public Context context;
    public List<Store> list;

    public TcStoreAdapter(Context context, List<Store> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tcstore, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (list != null && list.size() != 0) {
            // Declaring the Store final lets the click listener capture it, so a click uses the
            // object taken at bind time rather than reading the list again.
            final Store store = list.get(position);
            // Codes 1, 2, 3, 4 and 6 each set a fixed title. Code 5, or any other value, leaves
            // the title text as it was.
            if (store.getType() == 1) {
                holder.title.setText("套餐内美食介绍");
            } else if (store.getType() == 2) {
                holder.title.setText("套餐内酒店介绍");
            } else if (store.getType() == 3) {
                holder.title.setText("套餐内租车介绍");
            } else if (store.getType() == 4) {
                holder.title.setText("套餐内景区介绍");
            } else if (store.getType() == 6) {
                holder.title.setText("套餐内娱乐介绍");
            }
            HttpUtil.Image(context, store.getSmallLogo(), holder.imageView);
            holder.name.setText(store.getName());
            // The average amount is formatted by CommonUtil.PriceDouble and given a "¥" prefix.
            holder.money.setText("¥" + CommonUtil.PriceDouble(store.getAverageMoney()));
            // A distance of 0 skips the update entirely. Otherwise the cast forces floating-point
            // division, so 1200 becomes 1.2, which PriceDouble formats before "km" is appended.
            if (store.getDistance() != 0) {
                holder.distance.setText(CommonUtil.PriceDouble(((double) store.getDistance()) / 1000) + "km");
            }
            holder.desc.setText(store.getProductDirection());
            // The store's agent size sets how many stars StartLayout draws.
            holder.startLayout.setStarCount(store.getAgentSize());
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starting from null lets the check after the switch tell a matched type from
                    // an unmatched one.
                    Intent intent = null;
                    // The codes here match the title branches above, so supporting a new type
                    // means changing both places. Every matched case puts the store id under the
                    // "id" key.
                    switch (store.getType()) {

                        case 1:
                            intent = new Intent(context, EatXxActivity.class);
                            intent.putExtra("id", store.getId());
                            break;
                        case 2:
                            intent = new Intent(context, ZhuXxActivity.class);
                            intent.putExtra("id", store.getId());
                            break;
                        case 3:
                            intent = new Intent(context, XingXxActivity.class);
                            intent.putExtra("id", store.getId());
                            break;
                        case 4:
                            intent = new Intent(context, YouXxActivity.class);
                            intent.putExtra("id", store.getId());
                            break;
                        case 6:
                            intent = new Intent(context, YuXxActivity.class);
                            intent.putExtra("id", store.getId());
                            break;
                        default:
                            break;
                    }
                    // Any other type has no detail screen, so nothing opens.
                    if (intent != null) context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, because size() is called directly.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_ll)
        LinearLayout linearLayout;
        @BindView(R.id.item_tcs_title)
        TextView title;
        @BindView(R.id.item_tcs_name)
        TextView name;
        @BindView(R.id.item_tcs_money)
        TextView money;
        @BindView(R.id.item_tcs_start)
        StartLayout startLayout;
        @BindView(R.id.item_tcs_distance)
        TextView distance;
        @BindView(R.id.item_tcs_desc)
        TextView desc;
        @BindView(R.id.item_tcs_iv)
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
