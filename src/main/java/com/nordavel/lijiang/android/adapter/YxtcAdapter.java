/*
 * Lists products in rows showing a picture, a name, the current price and the struck-through
 * original price. Binding reads each field from the product at the row's position. A click on the
 * row opens TcActivity with that product's id. The list and context are those given to the
 * constructor.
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

public class YxtcAdapter extends RecyclerView.Adapter<YxtcAdapter.ViewHolder> {

    private Context mContext;
    private List<Product> list;

    public YxtcAdapter(Context mContext, List<Product> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_chwl_yxtc, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YxtcAdapter.ViewHolder holder, final int position) {
        if (list != null && list.size() != 0) {
            // Hides the extra view on every third row and shows it otherwise. Positions 2, 5 and 8
            // give (position+1)%3 == 0, so the view goes; position 3 gives 1, so it stays. The
            // else branch is needed because recycled holders keep the visibility from their last
            // row.
            if ((position + 1) % 3 == 0) holder.view.setVisibility(View.GONE);
            else holder.view.setVisibility(View.VISIBLE);
            HttpUtil.Image(mContext, list.get(position).getPictureUrl(), holder.iv);
            holder.tv_tc.setText(list.get(position).getName());
            // Both prices go through CommonUtil.PriceDouble and get a yen sign in front.
            holder.tv_new.setText("¥" + CommonUtil.PriceDouble(list.get(position).getPresentPrice()));
            // Draws the original price struck through, keeping the paint's other flags.
            holder.tv_old.getPaint().setFlags(holder.tv_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_old.setText("¥" + CommonUtil.PriceDouble(list.get(position).getOriginalPrice()));

            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TcActivity.class);
                    // The product id is passed under the key shipId.
                    intent.putExtra("shipId", list.get(position).getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Unlike binding, this does not check for null, so list must be non-null.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fragment_chwl_item1_iv)
        ImageView iv;
        @BindView(R.id.fragment_chwl_item_tc)
        TextView tv_tc;
        @BindView(R.id.fragment_chwl_item_new)
        TextView tv_new;
        @BindView(R.id.fragment_chwl_item_old)
        TextView tv_old;
        @BindView(R.id.fragment_chwl_yxtc_ll)
        LinearLayout linearLayout;
        @BindView(R.id.fragment_chwl_item1_view)
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
