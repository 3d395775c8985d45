/*
 * Lists the products of a package, each with its chosen date or a prompt, and hands date picking
 * back to the host through DateHelper. The adapter only reads Product2 and passes the tapped item
 * to dateHelper.turn. The callback's implementer is responsible for setting the date and notifying
 * this adapter, so that the row re-reads getTimeString and shows the new value.
 */
package com.nordavel.lijiang.android.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.R;

import java.util.List;

/**
 * 套餐下单: one row per product of the package with its chosen date. Tapping a row asks the
 * DateHelper to pick that product's date.
 */
public class TcTjddAdapter extends RecyclerView.Adapter<TcTjddAdapter.ViewHolder> {
    private Activity mActivity;
    private List<Product2> list;
    /**
     * Called on every row tap; it must be non-null, because onClick calls it without a check.
     */
    private DateHelper dateHelper;

    public TcTjddAdapter(Activity activity, List<Product2> list, DateHelper dateHelper) {
        mActivity = activity;
        this.list = list;
        this.dateHelper = dateHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tc_tjdd, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(list.get(position).getName());
        // 未选日期时显示提示
        String time = list.get(position).getTimeString();
        // mActivity is used here only to resolve the prompt string; TextUtils.isEmpty treats both
        // null and "" as no date chosen.
        holder.date.setText(TextUtils.isEmpty(time) ? mActivity.getString(R.string.adapter_choose_date) : time);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateHelper.turn(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_tc_tjdd_name);
            date = (TextView) itemView.findViewById(R.id.item_tc_tjdd_date);
        }
    }

    /**
     * Receives the Product2 of the tapped row, which is the same object held in list, so changes
     * made to it appear on the next bind.
     */
    public interface DateHelper {
        void turn(Product2 product2);
    }
}
