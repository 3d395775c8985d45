/*
 * Lists Product2 items as rows showing an image, the name, a struck-through original price, the
 * current price and the sold count. The type passed in decides where a tap on a row leads. Type 1
 * opens EatSdXqActivity and type 6 opens YuInfoActivity, and each gets the item's id under the key
 * productId.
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
import com.nordavel.lijiang.android.activity.Chi.EatSdXqActivity;
import com.nordavel.lijiang.android.activity.Yu.YuInfoActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;

import java.util.List;

public class ShangHAdapter extends RecyclerView.Adapter<ShangHAdapter.ViewHolder> {
    private Context mContext;
    private List<Product2> list;
    private int type;

    public ShangHAdapter(Context mContext, int type, List<Product2> list) {
        this.mContext = mContext;
        this.type = type;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eatyq_sh, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Binding is skipped when the list is null or empty. Otherwise every view of the row is
        // refilled, so a recycled row shows no values from its previous item.
        if (list != null && list.size() != 0) {
            HttpUtil.Image(mContext, list.get(position).getImagePath(), holder.iv);
            // Strike-through is added to the paint's flags, so the original price is drawn
            // crossed out.
            holder.tv_old.getPaint().setFlags(holder.tv_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_name.setText(list.get(position).getName());
            holder.tv_old.setText("¥" + CommonUtil.PriceDouble(list.get(position).getPrice()));
            holder.tv_new.setText("¥" + CommonUtil.PriceDouble(list.get(position).getPresentPrice()));
            // The sold count fills the format argument of the yishou string resource.
            holder.tv_yishou.setText(mContext.getString(R.string.yishou, list.get(position).getSoldCount()));

            // A new listener is set on each bind, replacing the one from the row's previous item.
            // It keeps the position passed here and reads the list only at click time.
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = null;

                    if (type == 1) {
                        intent = new Intent(mContext, EatSdXqActivity.class);
                    } else if(type == 6){
                        intent = new Intent(mContext, YuInfoActivity.class);
                    }

                    // The item is looked up again at click time by that stored position, so the
                    // list must still hold the same item there.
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

    /**
     * Fields are filled by ButterKnife.bind from the item layout, so the ids and field types must
     * match it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.eat_rl_item_old)
        TextView tv_old;
        @BindView(R.id.eat_rl_item_new)
        TextView tv_new;
        @BindView(R.id.eat_rl_item_yishou)
        TextView tv_yishou;
        @BindView(R.id.eat_rl_item_name)
        TextView tv_name;
        @BindView(R.id.item_eatyq_sh)
        LinearLayout linearLayout;
        @BindView(R.id.eat_rl_item_iv)
        ImageView iv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
