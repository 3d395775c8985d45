/*
 * Lists Product2 items as rows with an image, name, code, both prices, a line of attribute colours
 * and an optional points line. Each bind builds an AttributeDialog from the item's attributes,
 * description, images, the product itself and the adapter's type. The show icon and the yuding
 * button both open that same dialog. The type comes from the constructor and is only passed
 * through to the dialog.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.Dialog.AttributeDialog;
import com.nordavel.lijiang.android.Enity.Attribute;
import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.utils.CommonUtil;

import java.util.List;

public class ShangHuAdapter extends RecyclerView.Adapter<ShangHuAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The -1 default is replaced by the constructor argument, and the constructor is the only way
     * this class is built.
     */
    private int type = -1;
    private List<Product2> list;

    public ShangHuAdapter(Context mContext, int type, List<Product2> list) {
        this.mContext = mContext;
        this.type = type;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhush, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null && list.size() != 0) {
            String desc="";
            // A new dialog is built on every bind, even for rows that are never tapped, so each
            // bound row creates one. The listeners below capture it as final.
            final AttributeDialog dialog = new AttributeDialog.Builder(mContext)
                    .setData(list.get(position).getAttributeList())
                    .setDes(list.get(position).getDescription())
                    .setOrder(true)
                    .setType(type)
                    .setProduct2(list.get(position))
                    .setImageList(list.get(position).getImageList())
                    .create();
            // Appends each attribute's colour followed by a space, so two colours A and B give "A
            // B " with a trailing space, and no attributes give an empty line.
            for (Attribute attribute:list.get(position).getAttributeList()){
                desc= desc + attribute.getProductColor() +" ";
            }
            //中划过去的线
            holder.tv_old.getPaint().setFlags(holder.tv_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //展示弹窗属性
            holder.show.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.show();
                }
            });
            HttpUtil.Image(mContext, list.get(position).getImagePath(), holder.imageView);
            holder.tv_old.setText("¥" + CommonUtil.PriceDouble(list.get(position).getPrice()));
            holder.tv_if.setText(list.get(position).getCode());
            holder.tv_new.setText("¥" + CommonUtil.PriceDouble(list.get(position).getPresentPrice()));
            holder.tv_name.setText(list.get(position).getName());
            holder.tv_desc.setText(desc);

            holder.yuding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.show();
                }
            });

            //设置积分内容
            if (list.get(position).getIntegration()!=0){
                // The buyPoint string gets the integration value times CommonUtil.Point, cast to
                // int so any fraction is dropped.
                SpannableStringBuilder style=new SpannableStringBuilder(mContext.getString(R.string.buyPoint,(int)(( list.get(position).getIntegration())*CommonUtil.Point)));

                // The colour span starts at index 4 and covers as many characters as the unscaled
                // integration value has as text. It therefore expects the number to begin at the
                // fifth character of the formatted string.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),4,4+String.valueOf(list.get(position).getIntegration()).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_point.setText(style);
            } else {
                // Cleared for zero so a recycled row does not keep the points line of its previous
                // item.
                holder.tv_point.setText(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.zhu_rl_item_old)
        TextView tv_old;
        @BindView(R.id.zhu_rl_item_show)
        ImageView show;
        @BindView(R.id.zhu_rl_item_yuding)
        Button yuding;
        @BindView(R.id.zhu_rl_item_iv)
        ImageView imageView;
        @BindView(R.id.zhu_rl_item_name)
        TextView tv_name;
        @BindView(R.id.zhu_rl_item_new)
        TextView tv_new;
        @BindView(R.id.zhu_rl_item_desc)
        TextView tv_desc;
        @BindView(R.id.zhu_rl_item_if)
        TextView tv_if;
        @BindView(R.id.zhu_rl_item_getPoint)
        TextView tv_point;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
