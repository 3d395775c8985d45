/*
 * Shows Product rows from fg_sr_tc_item: picture, name, current and original price, sold count and
 * notice, with the original price struck through. Tapping the row's item_ll_tgtc layout opens
 * TcActivity for that product. The views come from the ButterKnife-bound ViewHolder. One Context
 * serves image loading, string lookup and activity launch.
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

import com.nordavel.lijiang.android.Enity.Product;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.activity.TaoCan.TcActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;

import java.util.List;

public class SrTcAdapter extends RecyclerView.Adapter<SrTcAdapter.ViewHolder> {

    private List<Product> list;
    private Context mContext;

    public SrTcAdapter(Context context, List<Product> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fg_sr_tc_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Nothing is bound for a null or empty list. getItemCount needs a non-null list anyway,
        // because it calls size() directly.
        if (list != null && list.size() != 0) {
            HttpUtil.Image(mContext, list.get(position).getPictureUrl(), holder.imageView);
            holder.name.setText(list.get(position).getName());
            // Both prices get a "¥" prefix after CommonUtil.PriceDouble formats them.
            holder.tv_new.setText("¥" + CommonUtil.PriceDouble(list.get(position).getPresentPrice()));
            holder.tv_old.setText("¥" + CommonUtil.PriceDouble(list.get(position).getOriginalPrice()));
            // The product's count is passed as a format argument to the R.string.yishou resource,
            // which places it in the text.
            holder.yishou.setText(mContext.getString(R.string.yishou, list.get(position).getcount()));
            holder.tv_desc.setText(list.get(position).getNotice());
            holder.item_ll_tgtc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, TcActivity.class);
                    // The product id is sent under the "shipId" key, using the position captured
                    // at bind time.
                    intent.putExtra("shipId", list.get(position).getId());
                    mContext.startActivity(intent);
                }
            });

            // OR-ing the strike-through flag into the existing paint flags keeps the other flags
            // intact. Binding the same recycled row again leaves the flags unchanged.
            holder.tv_old.getPaint().setFlags(holder.tv_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public int getItemCount() {
        // Throws if the constructor received a null list.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fg_sr_tc_iv)
        ImageView imageView;
        @BindView(R.id.fg_sr_tc_name)
        TextView name;
        @BindView(R.id.fg_sr_tc_new)
        TextView tv_new;
        @BindView(R.id.fg_sr_tc_old)
        TextView tv_old;
        @BindView(R.id.fg_sr_tc_yishou)
        TextView yishou;

        @BindView(R.id.item_ll_tgtc)
        LinearLayout item_ll_tgtc;
        @BindView(R.id.fg_sr_tc_desc)
        TextView tv_desc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
