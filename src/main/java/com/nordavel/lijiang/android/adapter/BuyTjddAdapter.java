/*
 * Lists ShoppingCar items in a RecyclerView, each in an item_buy_tjdd row with image, name, model,
 * price and count. The list is held by reference, so changes the caller makes appear once the
 * adapter is notified.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.DataBase.ShoppingCar;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.utils.CommonUtil;

import java.util.List;

public class BuyTjddAdapter extends RecyclerView.Adapter<BuyTjddAdapter.ViewHolder> {
    private  Context mContext;
    private  List<ShoppingCar> list;



    public BuyTjddAdapter(Context context, List<ShoppingCar> list){
        mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_buy_tjdd, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Binding skips rows when the list is null or empty, but getItemCount calls size() on it,
        // so the list must be non-null.
        if(list != null && list.size() !=0) {
            // The image is loaded through HttpUtil.Image from the item's image path.
            HttpUtil.Image(mContext,list.get(position).getImagePath(),holder.imageView);
            holder.title.setText(list.get(position).getName());
            holder.beizhu.setText(list.get(position).getProductModel());
            // The present price is converted to Double and formatted by CommonUtil.PriceDouble,
            // then prefixed with ¥.
            holder.money.setText("¥" + CommonUtil.PriceDouble(Double.valueOf(list.get(position).getPresentPrice())));//价格
            // The count shows as "*" followed by the number, e.g. "*3" for three units.
            holder.count.setText("*"+list.get(position).getProductCount());



        }
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_buy_title)
        TextView title;
        @BindView(R.id.item_buy_iv)
        ImageView imageView;
        @BindView(R.id.item_buy_money)
        TextView money;
        @BindView(R.id.item_buy_beizhu)
        TextView beizhu;
        @BindView(R.id.item_buy_count)
        TextView count;


        public ViewHolder(View itemView) {
            super(itemView);
            // The fields are filled by BuyTjddAdapter$ViewHolder_ViewBinding through
            // ButterKnife.bind.
            ButterKnife.bind(this, itemView);
        }
    }

}
