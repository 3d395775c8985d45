/*
 * Lists Product2 items from item_tcproduct as an icon, a labelled name and an original price. The
 * bind step maps each item's type code to a drawable and a bracketed prefix on the name, then
 * formats the price, using the ViewHolder's ButterKnife-bound views. No click handlers are set and
 * no activity is started.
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

import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.CommonUtil;

import java.util.List;

public class TcProductAdapter extends RecyclerView.Adapter<TcProductAdapter.ViewHolder> {
    /**
     * Both fields are public and non-final, so callers can read or replace the list and context
     * directly.
     */
    public List<Product2> list;
    public Context context;

    public TcProductAdapter(Context context, List<Product2> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tcproduct, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (list != null && list.size() != 0) {
            Product2 product2 = list.get(position);
            // Type codes 1, 2, 3, 4 and 6 each pick an icon and a name prefix; for example, type 2
            // shows jioudianicon with "[酒店]" before the name. Any other code, 5 included, changes
            // neither the icon nor the name.
            if (product2.getType() == 1){
                holder.imageView.setImageResource(R.drawable.eaticon);
                holder.name.setText("[美食]"+product2.getName());
            }else if (product2.getType() == 2){
                holder.imageView.setImageResource(R.drawable.jioudianicon);
                holder.name.setText("[酒店]"+product2.getName());
            }else if (product2.getType() == 3){
                holder.imageView.setImageResource(R.drawable.zucheicon);
                holder.name.setText("[租车]"+product2.getName());
            }else if (product2.getType() == 4){
                holder.imageView.setImageResource(R.drawable.jingdianicon);
                holder.name.setText("[景点]"+product2.getName());
            }else if (product2.getType() == 6){
                holder.imageView.setImageResource(R.drawable.yuicon);
                holder.name.setText("[娱乐]"+product2.getName());
            }

            // The "原价：" and "¥" prefixes are applied to the price whatever the type.
            holder.money.setText("原价："+"¥"+CommonUtil.PriceDouble(product2.getPrice()));
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, because size() is called directly.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tcp_iv)
        ImageView imageView;
        @BindView(R.id.item_tcp_name)
        TextView name;
        @BindView(R.id.item_tcp_money)
        TextView money;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
