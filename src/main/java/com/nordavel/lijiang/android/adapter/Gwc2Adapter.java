/*
 * Shows shopping cart entries in a RecyclerView, where each row switches between a read-only
 * summary and an edit panel with a quantity control and a size picker. Rows write user changes
 * straight into the ShoppingCar objects of the list passed in, which is stored by reference, so
 * the caller sees those changes. Checking or unchecking a row recomputes the selected total with
 * Price and pushes it to the registered Helper. setEdit and setSelect flip flags on every entry
 * but redraw nothing themselves.
 */
package com.nordavel.lijiang.android.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.DataBase.ShoppingCar;
import com.nordavel.lijiang.android.Dialog.ChooseDialog;
import com.nordavel.lijiang.android.Enity.Attribute;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.utils.AmountView;
import com.nordavel.lijiang.android.utils.GwcHelper;

import java.util.ArrayList;
import java.util.List;

public class Gwc2Adapter extends RecyclerView.Adapter<Gwc2Adapter.ViewHolder> {
    private Context context;
    private List<ShoppingCar> list;
    private GwcHelper gwcHelper;
    /**
     * Receives the new selected total on each checkbox change. It must be set through setHelper
     * before a user can toggle a row.
     */
    public Helper helper;

    public Gwc2Adapter(Context context, List<ShoppingCar> list, GwcHelper gwcHelper) {
        this.context = context;
        this.list = list;
        this.gwcHelper = gwcHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gwc2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (list != null && list.size() != 0) {
            final ShoppingCar shoppingCar = list.get(position);
            HttpUtil.Image(context, shoppingCar.getImagePath(), holder.imageView);
            // Size options for the picker dialog, one product model per attribute in list order,
            // so a dialog index maps straight back into this list.
            final List<String> stringList = new ArrayList<>();
            for (Attribute attribute : shoppingCar.getAttributeList()) {
                stringList.add(attribute.getProductModel());
            }
            holder.edit_amountView.setTextWeight();
            // Detach the recycled holder's listener so it does not fire for the previous item
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(shoppingCar.isSelect());
            holder.complete_size.setText(shoppingCar.getProductModel());//规格
            holder.complete_name.setText(shoppingCar.getName());//商品名称
            holder.complete_money.setText(shoppingCar.getPresentPrice());//商品单价
            // Shows the quantity with a leading asterisk; for example, a count of 3 reads "*3".
            holder.complete_count.setText("*" + shoppingCar.getProductCount());//数量

            if (!TextUtils.isEmpty(shoppingCar.getProductModel())) {
                holder.edit_size.setText(shoppingCar.getProductModel());//规格
            }
            holder.edit_amountView.setAmount(shoppingCar.getProductCount());
            // A quantity change only rewrites the entry's count. The total sent to helper is not
            // refreshed until the next checkbox change.
            holder.edit_amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(int amount) {
                    shoppingCar.setProductCount(String.valueOf(amount));
                }
            });
            //点击选择
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    shoppingCar.setSelect(isChecked);
                    helper.Price(Price());
                }
            });
            //更改规格
            holder.item_gwc2_ll_size.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Picking size pos updates both the edit-row label and the entry's product
                    // model, then closes the dialog. Cancelling changes nothing.
                    new ChooseDialog.Builder(context)
                            .setData(stringList)
                            .setTitle("选择尺寸")
                            .setOnDataSelectedListener(new ChooseDialog.OnDataSelectedListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onDataSelected(final Dialog dialog, final int pos) {
                                    holder.edit_size.setText(stringList.get(pos));
                                    shoppingCar.setProductModel(stringList.get(pos));//更改规格
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
            });
            // Exactly one of the two panels is visible, chosen by the entry's edit flag.
            if (shoppingCar.isEdit()) {
                holder.completeLayout.setVisibility(View.GONE);
                holder.editLayout.setVisibility(View.VISIBLE);
            } else {
                holder.completeLayout.setVisibility(View.VISIBLE);
                holder.editLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gwc_complete)
        LinearLayout completeLayout;
        @BindView(R.id.gwc_edit)
        LinearLayout editLayout;
        @BindView(R.id.content_iv)
        ImageView imageView;
        @BindView(R.id.complete_name)
        TextView complete_name;
        @BindView(R.id.item_gwc_complete_size)
        TextView complete_size;
        @BindView(R.id.complete_money)
        TextView complete_money;
        @BindView(R.id.complete_count)
        TextView complete_count;

        @BindView(R.id.edit_amountView)
        AmountView edit_amountView;
        @BindView(R.id.edit_size)
        TextView edit_size;
        @BindView(R.id.content_rb)
        CheckBox checkBox;

        @BindView(R.id.item_gwc2_ll_size)
        LinearLayout item_gwc2_ll_size;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only changes the flags. Rows show the new mode after the caller rebinds them, for example
     * through notifyDataSetChanged.
     */
    public void setEdit(boolean edit) {
        for (ShoppingCar shoppingCar : list) {
            shoppingCar.setEdit(edit);
        }
    }

    /**
     * Selects or clears every entry without calling helper, so the caller must refresh the views
     * and request a new total itself.
     */
    public void setSelect(boolean select) {
        for (ShoppingCar shoppingCar : list) {
            shoppingCar.setSelect(select);
        }
    }

    /**
     * Returns a new list of the selected entries in cart order. The list is empty when nothing is
     * selected.
     */
    public List<ShoppingCar> getSelectItem() {
        List<ShoppingCar> item = new ArrayList<>();
        for (ShoppingCar shoppingCar : list) {
            if (shoppingCar.isSelect()) {
                item.add(shoppingCar);
            }
        }
        return item;
    }

    /**
     * Sums count times unit price over the selected entries. For example, 2 at 9.5 plus 1 at 3
     * gives 22.0, and no selection gives 0. A price text that is not a valid number makes
     * Double.valueOf throw NumberFormatException.
     */
    public double Price() {
        double sum = 0;
        List<ShoppingCar> item = getSelectItem();
        for (ShoppingCar gwcEntity : item) {
            sum += Integer.valueOf(gwcEntity.getProductCount()) * Double.valueOf(gwcEntity.getPresentPrice());
        }
        return sum;
    }

    /**
     * Callback through which the adapter reports the selected total, in the same units as the
     * entries' prices.
     */
    public interface Helper {
        void Price(double price);
    }

    public void setHelper(Helper helper) {
        this.helper = helper;
    }
}
