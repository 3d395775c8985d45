/*
 * Scrollable calendar that lays out one block per month: a title, a weekday header and rows of
 * seven equal-weight cells, all built in code in one vertical container. init must run after
 * setMinDate and setMaxDate, since both the month span and each cell's range test read those
 * fields while building. The controller supplies the year limit, per-month data and a hook to
 * decorate cells, and it receives the clicks.
 */
package com.nordavel.lijiang.android.utils.date;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordavel.lijiang.android.utils.DensityUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Month calendar from the min date's month to the max date's month, never past December of
 * getMaxYear. Days outside min..max can't be picked. In a month the data source holds (key
 * "yyyy-MM"), a day is picked only after showOtherFields enabled its cell; a month without data
 * lets every day in range be picked.
 */
public class CommonCalendarView extends ScrollView {
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};
    private LinearLayout container;
    private Date minDate, maxDate;
    private DatePickerController controller;
    private View selectedView;

    public CommonCalendarView(Context context) {
        this(context, null);
    }

    public CommonCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    public void init(DatePickerController controller) {
        this.controller = controller;
        // Rebuilding from empty lets init run again with new bounds without duplicating months.
        container.removeAllViews();
        Calendar month = Calendar.getInstance();
        if (minDate != null) {
            month.setTime(minDate);
        }
        // Starting each month on the 1st at midnight makes the maxDate test compare month starts.
        // Take minDate 31 January and maxDate 5 March: stepping from the 31st would reach 28
        // March, which is after maxDate, and March would be dropped. From the 1st, 1 March passes.
        month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
        month.set(Calendar.MILLISECOND, 0);
        // With minDate null the calendar starts at the current month. With maxDate null only
        // getMaxYear stops the loop, so months are built through its December.
        while (month.get(Calendar.YEAR) <= controller.getMaxYear()
                && (maxDate == null || !month.getTime().after(maxDate))) {
            addMonth(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
            month.add(Calendar.MONTH, 1);
        }
    }

    private void addMonth(int year, int month) {
        Context context = getContext();
        TextView title = new TextView(context);
        title.setText(year + "年" + month + "月");
        title.setTextSize(16);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dip2px(context, 10);
        title.setPadding(0, padding, 0, padding);
        container.addView(title);

        LinearLayout weekRow = newRow();
        for (String week : WEEKS) {
            TextView tv = new TextView(context);
            tv.setText(week);
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setGravity(Gravity.CENTER);
            weekRow.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }

        // A missing key gives null, which newCell reads as a month without data. A present but
        // empty list leaves every day in that month disabled.
        List data = controller.getDataSource().get(year + "-" + StringUtils.leftPad(String.valueOf(month), 2, "0"));
        Calendar day = Calendar.getInstance();
        day.set(year, month - 1, 1, 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        // One blank cell per weekday before the 1st, counting from Sunday: a month starting on
        // Wednesday (DAY_OF_WEEK 4) gets offset 3.
        int offset = day.get(Calendar.DAY_OF_WEEK) - 1;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < offset + days; i++) {
            if (i % 7 == 0) {
                row = newRow();
            }
            if (i < offset) {
                row.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
                continue;
            }
            day.set(Calendar.DAY_OF_MONTH, i - offset + 1);
            // Each day is tested at its own midnight. A minDate of 10:00 on the 5th therefore
            // leaves the 5th out.
            boolean inRange = (minDate == null || !day.getTime().before(minDate))
                    && (maxDate == null || !day.getTime().after(maxDate));
            row.addView(newCell(year, month, i - offset + 1, inRange, data),
                    new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 50), 1));
        }
        // 补齐最后一行
        for (int i = (offset + days) % 7; i > 0 && i < 7; i++) {
            row.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private View newCell(final int year, final int month, final int dayOfMonth, boolean inRange, final List data) {
        Context context = getContext();
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        GridViewHolder holder = new GridViewHolder();
        holder.mTextView = new TextView(context);
        holder.mTextView.setText(String.valueOf(dayOfMonth));
        holder.mTextView.setTextSize(15);
        holder.mTextView.setTextColor(textColors(Color.parseColor("#333333")));
        holder.mPriceTv = new TextView(context);
        holder.mPriceTv.setTextSize(10);
        holder.mPriceTv.setTextColor(textColors(Color.parseColor("#E53935")));
        cell.addView(holder.mTextView);
        cell.addView(holder.mPriceTv);
        cell.setTag(holder);

        boolean enabled = inRange && data == null;
        cell.setEnabled(enabled);
        holder.mTextView.setEnabled(enabled);
        if (inRange && data != null) {
            for (Object obj : data) {
                // Every entry in the month's list is offered for every in-range day, and the
                // controller decides which entries match. It reaches the day and second TextView
                // through the GridViewHolder stored as the cell's tag.
                controller.showOtherFields(obj, cell, year, month, dayOfMonth);
            }
        }
        // Every cell gets this listener, but a disabled View ignores clicks, so only enabled cells
        // report a selection.
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedView is shared across all months, so only one cell stays highlighted at
                // a time.
                if (selectedView != null) {
                    selectedView.setSelected(false);
                    selectedView.setBackgroundColor(Color.TRANSPARENT);
                }
                selectedView = v;
                v.setSelected(true);
                v.setBackgroundColor(Color.parseColor("#FF6F00"));
                if (data != null) {
                    controller.onDayOfMonthAndDataSelected(year, month, dayOfMonth, data);
                } else {
                    controller.onDayOfMonthSelected(year, month, dayOfMonth);
                }
            }
        });
        return cell;
    }

    /**
     * White when selected, grey when disabled.
     */
    private static ColorStateList textColors(int normal) {
        // ColorStateList picks the first matching state set, so selected beats disabled, and the
        // empty set is the fallback.
        return new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {-android.R.attr.state_enabled}, {}},
                new int[]{Color.WHITE, Color.parseColor("#BDBDBD"), normal});
    }

    public static class GridViewHolder {
        public TextView mTextView;
        public TextView mPriceTv;
    }

    /**
     * getDataSource is read once per month built. Each click calls one of the two selection
     * methods with a month from 1 to 12.
     */
    public interface DatePickerController {
        int getMaxYear();

        void onDayOfMonthSelected(int year, int month, int day);

        void onDayOfMonthAndDataSelected(int year, int month, int day, List obj);

        void showOtherFields(Object obj, View view, int gridItemYear, int gridItemMonth, int gridItemDay);

        Map<String, List> getDataSource();
    }
}
