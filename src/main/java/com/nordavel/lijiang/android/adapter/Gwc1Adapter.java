/*
 * Shows a shopping cart grouped by store. Each ShoppingStore row hosts a nested RecyclerView run
 * by its own Gwc2Adapter over that store's ShoppingCar items, plus a price total, a store checkbox
 * and a bottom bar. The bar offers either checkout or delete, depending on the store's edit flag.
 * The inner adapter reports total changes through its Helper callback. Checkout sends the selected
 * items as JSON to BuyTjddActivity. Delete removes them through ShopCarHelper and from the
 * in-memory list. update writes every item back.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.DataBase.ShopCarHelper;
import com.nordavel.lijiang.android.DataBase.ShoppingCar;
import com.nordavel.lijiang.android.Enity.ShoppingStore;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Gou.BuyTjddActivity;
import com.nordavel.lijiang.android.activity.Gou.DianPuActivity;
import com.nordavel.lijiang.android.utils.GwcHelper;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.List;

public class Gwc1Adapter extends RecyclerView.Adapter<Gwc1Adapter.ViewHolder> {
    private Context mContext;
    private List<ShoppingStore> list;
    /**
     * Not used here except to be handed to every Gwc2Adapter this adapter creates.
     */
    private GwcHelper gwcHelper;
    public Gwc1Adapter(Context mContext, List<ShoppingStore> list, GwcHelper gwcHelper) {
        this.mContext = mContext;
        this.list = list;
        this.gwcHelper = gwcHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gwc1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Gwc1Adapter.ViewHolder holder, int position) {
        if (list == null || list.size() == 0) {
            return;
        } else {
            ShoppingStore store = list.get(position);
            // A fresh Gwc2Adapter is built on every bind, including each rebind caused by
            // notifyDataSetChanged. It wraps the store's own product list, which the delete
            // handler later edits in place.
            final Gwc2Adapter gwc2Adapter = new Gwc2Adapter(mContext, store.getProductList(), gwcHelper);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // With nested scrolling off, the inner list does not take nested-scroll events and
            // scrolls as part of the outer row.
            holder.recyclerView.setNestedScrollingEnabled(false);
            holder.recyclerView.setAdapter(gwc2Adapter);
            holder.title.setText(store.getCompanyName());
            // The total starts from the inner adapter's current price. The Helper callback and the
            // store checkbox below keep it up to date.
            holder.jiage.setText(String.valueOf(gwc2Adapter.Price()));
            //价格变化回调
            gwc2Adapter.setHelper(new Gwc2Adapter.Helper() {
                @Override
                public void Price(double price) {
                    holder.jiage.setText(String.valueOf(price));
                }
            });
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The new checkbox state goes to the inner adapter, its rows are redrawn, and
                    // the total is re-read from Price() so the label matches the new selection.
                    gwc2Adapter.setSelect(isChecked);
                    gwc2Adapter.notifyDataSetChanged();
                    holder.jiage.setText(String.valueOf(gwc2Adapter.Price()));
                }
            });

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the store's page with its company id as "id".
                    Intent intent = new Intent(mContext, DianPuActivity.class);
                    intent.putExtra("id", store.getCompanyId());
                    mContext.startActivity(intent);
                }
            });

            //结算
            holder.jiesuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checkout needs at least one selected item; with none, the tap does nothing.
                    if (gwc2Adapter.getSelectItem().size() == 0) {
                        return;
                    }
                    // A selected item with an empty product model but a non-empty attribute list
                    // is rejected: the first such item shows a toast and stops checkout. Items
                    // without attributes may have an empty model.
                    for (ShoppingCar c : gwc2Adapter.getSelectItem()) {
                        if (TextUtils.isEmpty(c.getProductModel())) {
                            if (c.getAttributeList().size() != 0) {
                                ToastUtil.showToast(mContext, "请选择产品的型号", 1000);
                                return;
                            }
                        }
                    }
                    Intent intent = new Intent(mContext, BuyTjddActivity.class);
                    // All selected items travel as one JSON string in "data", with the store's
                    // company id as "id".
                    intent.putExtra("data", JSONObject.toJSONString(gwc2Adapter.getSelectItem()));
                    intent.putExtra("id", list.get(position).getCompanyId());
                    mContext.startActivity(intent);
                }
            });
            //删除
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected items are removed from storage first, then removeAll takes the
                    // same objects out of the store's product list, matching them by equals. A
                    // store left with no products is then dropped from the outer list.
                    ShopCarHelper helper = new ShopCarHelper();
                    helper.delete(gwc2Adapter.getSelectItem());
                    list.get(position).getProductList().removeAll(gwc2Adapter.getSelectItem());
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    if (list.get(position).getProductList().size() == 0) {
                        //所有都被删除，直接将这个删除
                        list.remove(position);
                    }
                    gwc2Adapter.notifyDataSetChanged();
                }
            });

            // The delete bar is shown in edit mode and the checkout bar otherwise. Both branches
            // set both views because holders are recycled.
            if (store.isEdit()) {
                holder.deleteLayout.setVisibility(View.VISIBLE);
                holder.jiesuanLayout.setVisibility(View.GONE);
            } else {
                holder.deleteLayout.setVisibility(View.GONE);
                holder.jiesuanLayout.setVisibility(View.VISIBLE);
            }
            // The store's edit flag is passed to the inner adapter as well, and the inner rows are
            // redrawn.
            gwc2Adapter.setEdit(store.isEdit());
            gwc2Adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //更新数据库里面的所有数据
    public void update() {
        // Makes one ShopCarHelper.update call for each ShoppingCar in each store; an empty list
        // writes nothing.
        ShopCarHelper helper = new ShopCarHelper();
        for (ShoppingStore store : list) {
            for (ShoppingCar car : store.getProductList()) {
                helper.update(car);
            }
        }
    }

    /**
     * Every listener on these views is replaced on each bind, so a recycled holder never keeps an
     * earlier store's handlers.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_gwc1_rl)
        RecyclerView recyclerView;
        @BindView(R.id.item_gwc_title)
        TextView title;
        @BindView(R.id.item_gwc_goStore)
        ImageView imageView;
        @BindView(R.id.item_gwc_bottom_jiesuan)
        LinearLayout jiesuanLayout;
        @BindView(R.id.item_gwc_bottom_delete)
        LinearLayout deleteLayout;
        @BindView(R.id.item_gwc_jiage)
        TextView jiage;
        @BindView(R.id.item_gwc_jiesuan)
        Button jiesuan;
        @BindView(R.id.item_gwc_delete)
        Button delete;
        @BindView(R.id.title_rb)
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
