/*
 * Shows a calendar where the user picks one date or a pair of dates, each shown with a price, and
 * returns the choice to the calling screen with result code 300. TransmitData reads the intent
 * extras, bounds the calendar and labels the rows by type. AfterViews then builds one
 * ProductDatePrice per day and groups them by year-month into mYearMonthMap, which the calendar
 * reads back through getDataSource. Taps arrive through onDayOfMonthAndDataSelected, which fills
 * day1 and day2. The confirm button (share) checks those fields before returning them.
 */
package com.nordavel.lijiang.android.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.nordavel.lijiang.android.Enity.ProductDatePrice;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.utils.TimeUtil;
import com.nordavel.lijiang.android.utils.TitleView;
import com.nordavel.lijiang.android.utils.ToastUtil;
import com.nordavel.lijiang.android.utils.date.CommonCalendarView;
import com.nordavel.lijiang.android.utils.date.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateActivity extends BaseActivity {

    @BindView(R.id.calendarView)
    CommonCalendarView calendarView;

    @BindView(R.id.activity_date_title)
    TitleView titleView;

    @BindView(R.id.activity_date_type1)
    LinearLayout type1;
    @BindView(R.id.activity_date_type2)
    LinearLayout type2;

    @BindView(R.id.activity_date_date1)
    TextView date1;
    @BindView(R.id.activity_date_date2)
    TextView date2;

    @BindView(R.id.activity_date_day1)
    TextView day1;
    @BindView(R.id.activity_date_day2)
    TextView day2;

    private String startTime;
    private String endTime;
    private String discountPrice;
    private String noDiscountPrice;
    private String invalidTime;

    /**
     * Read from the "type" extra. 4 picks a single date and hides the second row, while 2 and 3
     * only relabel the rows. Any other value keeps the layout's labels and takes the two-date
     * path.
     */
    public int type;
    /**
     * -1 (the default) means no fixed length. Otherwise each pick sets day2 to the date dayCount
     * days after day1.
     */
    public int dayCount;

    private int year;
    /**
     * Set only on the type-4 path. It is sent back as the "price" extra and stays 0.0 when nothing
     * set it.
     */
    private double selectedPrice;
    /**
     * Keyed by the date text up to its last '-' (year and month). Each value holds that month's 31
     * cells in order.
     */
    private Map<String, List> mYearMonthMap = new HashMap<>();


    /**
     * Counts generated dates that pass TimeUtil.isBefore. Only while it is 0 to 62, which covers
     * the first 63 such dates, does a cell get a price.
     */
    public int index = 0;

    @Override
    public int ContentView() {
        return R.layout.activity_date;
    }

    @Override
    public void TransmitData() {
        type = getIntent().getIntExtra("type", -1);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        discountPrice = getIntent().getStringExtra("discountPrice");
        noDiscountPrice = getIntent().getStringExtra("noDiscountPrice");
        invalidTime = getIntent().getStringExtra("invalidTime");

        dayCount = getIntent().getIntExtra("day",-1);
        // The calendar is limited to TimeUtil.TodayDate through Today60Date. AfterViews reuses the
        // same upper bound to decide how many months to build.
        calendarView.setMinDate(TimeUtil.TodayDate());
        calendarView.setMaxDate(TimeUtil.Today60Date());

        if (type == 4) {
            //游玩门票
            type2.setVisibility(View.GONE);
            date1.setText("游玩日期");
        } else if (type == 2) {
            //酒店
            date1.setText("入住时间");
            date2.setText("退房时间");
        } else if (type == 3) {
            //租车
            date1.setText("租车日期");
            date2.setText("还车日期");
        }
    }

    /**
     * Its parity decides which field the next tap fills in the two-date mode: even fills day1, odd
     * fills day2.
     */
    public int count = 0;

    @Override
    public void AfterViews() {
        titleView.setTitleText("选择日期");
        titleView.setRightGone(true);
        titleView.setSecondTitleText("确认");
        titleView.setSecondTitleSize(18);
        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void share() {
                // Type 4 skips both checks. For every type, the result is only sent when day1 has
                // text.
                if (type == 4) {

                } else {
                    if (TextUtils.isEmpty(day1.getText().toString()) ||
                            TextUtils.isEmpty(day2.getText().toString())) {
                        ToastUtil.showToast(mActivity, "请选择日期", Toast.LENGTH_SHORT);
                        return;
                    }
                    // Accepts the pair only when TimeUtil.getDistance(day1, day2) is negative.
                    // Zero or positive shows a toast and returns.
                    if (TimeUtil.getDistance(day1.getText().toString(), day2.getText().toString()) >= 0) {
                        ToastUtil.showToast(mActivity, "请选择正确的日期", Toast.LENGTH_SHORT);
                        return;
                    }
                }

                if (!TextUtils.isEmpty(day1.getText().toString())) {
                    Intent in = new Intent();
                    in.putExtra("type", type);
                    in.putExtra("day1", day1.getText().toString());
                    in.putExtra("day2", day2.getText().toString());
                    in.putExtra("price", selectedPrice);

                    // The caller receives type, day1, day2 and price under these keys with result
                    // code 300.
                    setResult(300, in);
                    finish();

                }
            }
        });
        year = TimeUtil.getCurrentYear();
        final Calendar maxDate = Calendar.getInstance();
        maxDate.setTime(TimeUtil.Today60Date());
        List<ProductDatePrice> mDatePriceList = new ArrayList<>();
        // Builds cells from the current month through the max date's month, across the year end
        // (month 13 is January of next year). Every month gets days 01 to 31 whatever its length,
        // because the calendar matches cells by date string.
        for (int i = TimeUtil.getCurrentMonth(); i <= (maxDate.get(Calendar.YEAR) - year) * 12 + maxDate.get(Calendar.MONTH) + 1; i++) {
            for (int j = 1; j <= 31; j++) {
                ProductDatePrice price = new ProductDatePrice();
                // For i = 13 the year becomes year + 12/12 = year + 1 and the month becomes 12 %
                // 12 + 1 = 1, padded to "01". Day j is padded the same way.
                String temp = String.format((year + (i - 1) / 12) + "-%s-%s", StringUtils.leftPad(String.valueOf((i - 1) % 12 + 1), 2, "0"), StringUtils.leftPad(String.valueOf(j), 2, "0"));

                price.setPriceDate(temp);
                // Dates failing this check keep no price and do not advance index, but they are
                // still added to the list.
                if (TimeUtil.isBefore(temp)) {
                    if(index<=62) {
                        // The discount price applies only when startTime and endTime are both
                        // non-empty and TimeUtil.isTimeLong(startTime, temp, endTime) holds.
                        // Otherwise the normal price applies. A null price string leaves the cell
                        // unpriced.
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            if (TimeUtil.isTimeLong(startTime, temp, endTime)) {
                                if (discountPrice != null)
                                    price.setPrice(Double.valueOf(discountPrice));
                            } else {
                                if (noDiscountPrice != null)
                                    price.setPrice(Double.valueOf(noDiscountPrice));
                            }
                        } else {
                            if (noDiscountPrice != null)
                                price.setPrice(Double.valueOf(noDiscountPrice));

                        }
                    }
                    index++;
                }
                mDatePriceList.add(price);
            }
        }
        for (ProductDatePrice productDatePrice : mDatePriceList) {
            // Cuts the date at its last '-'. For example, "…-03-05" is stored under "…-03".
            String yearMonth = TextUtils.substring(productDatePrice.getPriceDate(), 0, TextUtils.lastIndexOf(productDatePrice.getPriceDate(), '-'));
            List<ProductDatePrice> list = mYearMonthMap.get(yearMonth);
            if (list == null) {
                list = new ArrayList<>();
                list.add(productDatePrice);
                mYearMonthMap.put(yearMonth, list);

            } else {
                list.add(productDatePrice);
            }
        }
        calendarView.init(new CommonCalendarView.DatePickerController() {

            @Override
            public int getMaxYear() {
                return maxDate.get(Calendar.YEAR);
            }

            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {
                // A tap that comes without data only shows the formatted date. It does not change
                // day1, day2 or selectedPrice.
                Toast.makeText(mActivity, String.format("%s-%s-%s", year, StringUtils.leftPad(String.valueOf(month), 2, "0"), StringUtils.leftPad(String.valueOf(day), 2, "0")), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onDayOfMonthAndDataSelected(int year, int month, int day, List obj) {
                if (obj != null) {
                    String temp = String.format("%s-%s-%s", year, StringUtils.leftPad(String.valueOf(month), 2, "0"), StringUtils.leftPad(String.valueOf(day), 2, "0"));
                    // A date is rejected first when it fails isBefore. It is then rejected when an
                    // invalidTime is set and getDistance(temp, invalidTime) is zero or more.
                    if (!TimeUtil.isBefore(temp)) {
                        ToastUtil.showToast(getBaseContext(), "请选择今天之后的日期", Toast.LENGTH_SHORT);
                        return;
                    }
                    if (!TextUtils.isEmpty(invalidTime)){
                        if(TimeUtil.getDistance(temp,invalidTime) >= 0){
                            ToastUtil.showToast(getBaseContext(), "请选择过期前的日期", Toast.LENGTH_SHORT);
                            return;
                        }
                    }
                    // A fixed day count takes priority over type, so even type 4 fills both fields
                    // here and leaves selectedPrice unchanged.
                    if (dayCount != -1){
                        day1.setText(temp);
                        day2.setText(TimeUtil.getDayAfter(temp, dayCount));
                    } else if (type == 4) {
                        day1.setText(temp);

                        // If no entry matches, selectedPrice keeps its previous value.
                        for (ProductDatePrice datePrice : (List<ProductDatePrice>) obj) {
                            if (TextUtils.equals(temp, datePrice.getPriceDate())) {
                                selectedPrice = datePrice.getPrice();
                            }
                        }
                    } else {
                        // Taps alternate between start and end. A third tap overwrites day1 again.
                        if (count % 2 == 0) {
                            day1.setText(temp);
                        } else {
                            day2.setText(temp);
                        }
                        count++;
                    }


                }
            }

            @Override
            public void showOtherFields(Object obj, View view, int gridItemYear, int gridItemMonth, int gridItemDay) {
                ProductDatePrice productDatePrice = (ProductDatePrice) obj;
                // Price and enabled state are applied only when the cell's own date text equals
                // this grid position's formatted date. A price of 0 leaves the price text as it
                // was.
                if (TextUtils.equals(productDatePrice.getPriceDate(), String.format("%s-%s-%s", gridItemYear, StringUtils.leftPad(gridItemMonth + "", 2, "0"), StringUtils.leftPad(String.valueOf(gridItemDay), 2, "0")))) {
                    CommonCalendarView.GridViewHolder viewHolder = (CommonCalendarView.GridViewHolder) view.getTag();

                    if (productDatePrice.getPrice() != 0)
                        viewHolder.mPriceTv.setText(String.format("%s %s", "¥", productDatePrice.getPrice()));
                    view.setEnabled(true);
                    viewHolder.mTextView.setEnabled(true);
                }

            }

            @Override
            public Map<String, List> getDataSource() {
                //一定要返回mYearMonthMap
                return mYearMonthMap;
            }
        });


    }
}
