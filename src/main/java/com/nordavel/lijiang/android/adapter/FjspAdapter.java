/*
 * Fills a RecyclerView with Store rows showing a logo, average spend, name, description, a star
 * count and, when known, the distance in kilometres. Tapping a row passes the store's numeric type
 * to getIntent, which picks one of six detail activities. The store id is then added as the "id"
 * extra and the activity is started. A type with no match makes the tap do nothing. The list is
 * the caller's own reference, not a copy.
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
import com.nordavel.lijiang.android.activity.Gou.DianPuActivity;
import com.nordavel.lijiang.android.activity.Xing.XingXxActivity;
import com.nordavel.lijiang.android.activity.You.YouXxActivity;
import com.nordavel.lijiang.android.activity.Yu.YuXxActivity;
import com.nordavel.lijiang.android.activity.Zhu.ZhuXxActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.StartLayout;

import java.util.List;

public class FjspAdapter extends RecyclerView.Adapter<FjspAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<Store> list;
    private Intent intent;

    public FjspAdapter(Context mContext, List<Store> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_chwl_fjsp, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Guard only: the holder's views are left as they were.
        if (list == null || list.size() == 0) {
            return;
        } else {
            HttpUtil.Image(mContext, list.get(position).getSmallLogo(), holder.imageView);
            holder.money.setText("¥" + CommonUtil.PriceDouble(list.get(position).getAverageMoney()));
            holder.tv_ct.setText(list.get(position).getName());
            holder.desc.setText(list.get(position).getProductDirection());
            // The number of stars comes from the store's getAgentSize value.
            holder.startLayout.setStarCount(list.get(position).getAgentSize());
            // A distance of exactly 0 counts as unknown, so both the pin icon and the text are
            // hidden. Any other value is read as metres and shown in km: 2350 becomes 2350.0 /
            // 1000 = 2.35, which PriceDouble formats before "km" is appended.
            if (list.get(position).getDistance() == 0) {
                holder.location.setVisibility(View.GONE);
                holder.tv_distance.setVisibility(View.GONE);
            } else {
                // Both branches set visibility explicitly because holders are recycled; a row that
                // hid these views for a zero distance would otherwise keep them hidden for the
                // next store.
                holder.location.setVisibility(View.VISIBLE);
                holder.tv_distance.setVisibility(View.VISIBLE);
                holder.tv_distance.setText(CommonUtil.PriceDouble(((double) list.get(position).getDistance()) / 1000) + "km");
            }
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getIntent returns null for any type outside 1 to 6; the tap is then ignored
                    // before any extra is added.
                    intent = getIntent(list.get(position).getType());
                    if (intent == null) return;
                    intent.putExtra("id", list.get(position).getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Maps a store type code to its detail screen: 1 EatXxActivity, 2 ZhuXxActivity, 3
     * XingXxActivity, 4 YouXxActivity, 5 DianPuActivity, 6 YuXxActivity. Any other value,
     * including 0 and negatives, matches no case and returns null, so callers must check for null.
     * Each call builds a fresh Intent with no extras.
     */
    public Intent getIntent(int type) {
        Intent intent = null;
        switch (type) {
            case 1:
                intent = new Intent(mContext, EatXxActivity.class);
                break;
            case 2:
                intent = new Intent(mContext, ZhuXxActivity.class);
                break;
            case 3:
                intent = new Intent(mContext, XingXxActivity.class);
                break;
            case 4:
                intent = new Intent(mContext, YouXxActivity.class);
                break;
            case 5:
                intent = new Intent(mContext, DianPuActivity.class);
                break;
            case 6:
                intent = new Intent(mContext, YuXxActivity.class);
                break;
        }
        return intent;
    }

    /**
     * The constructor's ButterKnife.bind call fills these fields through
     * FjspAdapter$ViewHolder_ViewBinding; every id must exist in the fragment_chwl_fjsp layout, or
     * binding throws when a holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fragment_chwl_item2_iv)
        ImageView imageView;
        @BindView(R.id.fragment_chwl_tv_ct)
        TextView tv_ct;
        @BindView(R.id.fragment_chwl_tv_distance)
        TextView tv_distance;
        @BindView(R.id.fragment_chwl_item2_money)
        TextView money;
        @BindView(R.id.fragment_chwl_fjsp_ll)
        LinearLayout linearLayout;
        @BindView(R.id.fragmnet_chwl_star)
        StartLayout startLayout;
        @BindView(R.id.fragment_item_d)
        TextView desc;
        @BindView(R.id.fragment_chwl_tv_location)
        ImageView location;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
