/*
 * Shows a row of Date entries as week and date cells with single selection. Tapping a cell clears
 * isChecked on every entry, marks the tapped one and redraws the list; binding the checked entry
 * then colours it and reports its day, from TimeUtil.getDay, to the RefreshTcAdapter callback. The
 * adapter changes the entries of the caller's list in place.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.Enity.Date;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.RefreshTcAdapter;
import com.nordavel.lijiang.android.utils.TimeUtil;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder> {
    private  Context mContext;
    private List<Date> list;
    private RefreshTcAdapter refreshTcAdapter;



    public DateAdapter(Context context,List<Date> list,RefreshTcAdapter refreshTcAdapter){
        this.list = list;
        mContext = context;
        this.refreshTcAdapter = refreshTcAdapter;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_date, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.date.setText(list.get(position).date);
        holder.week.setText(list.get(position).week);
        // The callback runs each time the checked row is bound, not only on taps: a tap rebinds
        // every row, so it fires for the new selection, and it fires again whenever that row is
        // bound again, for example when scrolled back into view.
        if(list.get(position).isChecked){
            int day= TimeUtil.getDay(list.get(position).date);
            refreshTcAdapter.DateRefreshTcAdapter(day);
            // Context.getColor(int) exists from API level 23, so this code needs at least that
            // level.
            holder.week.setTextColor(mContext.getColor(R.color.biaoji));
            holder.date.setTextColor(mContext.getColor(R.color.biaoji));
        }else{
            holder.week.setTextColor(mContext.getColor(R.color.gray));
            holder.date.setTextColor(mContext.getColor(R.color.small_T));
        }
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first keeps at most one entry checked; tapping the entry
                // that is already checked leaves it checked and redraws.
                for(Date date : list){
                    date.isChecked =false;
                }
                list.get(position).isChecked =true;
               // A full redraw is needed because both the old and the new checked rows change
               // colour.
               notifyDataSetChanged();


            }
        });
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_date_item_week)
        TextView week;
        @BindView(R.id.rl_date_item_date)
        TextView date;
        @BindView(R.id.rl_date_item_ll)
        LinearLayout ll;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
