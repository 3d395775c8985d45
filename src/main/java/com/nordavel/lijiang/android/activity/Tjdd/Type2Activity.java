/*
 * Books a product priced by a date range, a hotel when the "type" extra is 2 and a car otherwise.
 * The screen keeps a start and an end date string, which default to today and tomorrow and are
 * later replaced from the date picker's result in DataFromDay. Every date change goes through
 * getDay, which refreshes the date labels and calls RequestMoney. RequestMoney asks the server to
 * price the range and stores the returned sum in datePrice, and Price() returns that value to the
 * base DingDanActivity. The number of rooms or cars is chosen from a 1 to 5 list in a
 * ChooseDialog. NewOrder sends the dates under hotel or car fields, matching the type.
 */
package com.nordavel.lijiang.android.activity.Tjdd;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.Dialog.AttributeDialog;
import com.nordavel.lijiang.android.Dialog.ChooseDialog;
import com.nordavel.lijiang.android.Enity.OrderAtt;
import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.DingDanActivity;
import com.nordavel.lijiang.android.activity.DateActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.Mine.MyTicktListActivity;
import com.nordavel.lijiang.android.activity.Order.AllOrderAvitvity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.TimeUtil;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class Type2Activity extends DingDanActivity implements ChooseDialog.OnDataSelectedListener {

    private int type;//2酒店3车

    private LinearLayout time1, time2, room;
    private TextView tv_room, tv_type;
    private TextView date1, date2, week1, week2, day, name, desc;
    private ImageButton show;
    private Product2 onlyOne;
    private ChooseDialog dialog;
    private List<String> carList, roomList;
    private TextView info1, info2;


    /**
     * The room or car count, 1 to 5. It is set from the dialog position in onDataSelected.
     */
    public int count = 1;
    /**
     * Number of days between the two dates. It is used only for the day label, and NewOrder and
     * RequestMoney recompute the distance themselves.
     */
    public int time_day = 0;

    @Override
    public int ViewStub() {
        return R.layout.dingdan_type2;
    }

    @Override
    public int Count() {
        return count;
    }

    @Override
    public double Price() {
        // Returns the server-calculated total for the date range. It is 0.0 until the first
        // calculation reply arrives and keeps its last value when a later range is rejected.
        return datePrice;
    }

    @Override
    public int Discount() {
        return onlyOne.getDiscount();
    }

    @Override
    public int Point() {
        return onlyOne.getIntegration();
    }

    @Override
    public void TransmitData() {
        // A missing extra gives -1. That value takes the car branch for the dialog and the order,
        // sets none of the type-specific labels in AfterViews, and sends all four time fields as
        // null to the calculation.
        type = getIntent().getIntExtra("type", -1);
        carList = new ArrayList<>();
        roomList = new ArrayList<>();
        // The loop runs for i = 1 to 5, so both lists have five entries, and list position p
        // corresponds to a quantity of p + 1.
        for (int i = 1; i < 6; i++) {
            carList.add(i + "辆");
            roomList.add(i + "间");
        }
        if (type == 2) {
            dialog = new ChooseDialog
                    .Builder(mActivity)
                    .setTitle("请选择房间数目")
                    .setData(roomList)
                    .setShowWarp(true)
                    .setOnDataSelectedListener(this)
                    .create();
        } else {
            dialog = new ChooseDialog
                    .Builder(mActivity)
                    .setTitle("请选择车辆数目")
                    .setData(carList)
                    .setShowWarp(true)
                    .setOnDataSelectedListener(this)
                    .create();
        }

        onlyOne = (Product2) getIntent().getSerializableExtra("data");
    }

    @Override
    public void TurnTickt() {
        Intent intent = new Intent(mActivity, MyTicktListActivity.class);
        intent.putExtra("isFromOrder", true);
        intent.putExtra("productId", onlyOne.getId());
        intent.putExtra("companyId", onlyOne.getCompanyId());
        intent.putExtra("type", onlyOne.getType());
        intent.putExtra("ticketMoney", Price() * Count());
        startActivityForResult(intent, 100);
    }

    @Override
    public void AfterViews() {
        super.AfterViews();
        name = inflate.findViewById(R.id.activity_type2_name);
        desc = inflate.findViewById(R.id.activity_type2_desc);
        show = inflate.findViewById(R.id.activity_iv_show);
        info1 = inflate.findViewById(R.id.activity_info1);
        info2 = inflate.findViewById(R.id.activity_info2);
        room = inflate.findViewById(R.id.activity_room);
        tv_room = inflate.findViewById(R.id.activity_tv_room);
        tv_type = inflate.findViewById(R.id.diangdan_room);
        date1 = inflate.findViewById(R.id.activity_type2_date1);
        date2 = inflate.findViewById(R.id.activity_type2_date2);
        week1 = inflate.findViewById(R.id.activity_type2_week1);
        week2 = inflate.findViewById(R.id.activity_type2_week2);
        day = inflate.findViewById(R.id.activity_type2_day);
        time1 = inflate.findViewById(R.id.activity_time1);
        time2 = inflate.findViewById(R.id.activity_time2);
        name.setText(onlyOne.getName());
        desc.setText(TimeUtil.getYesTime());

        // Both dates must be set before getDay, because getDay takes substrings of them and
        // RequestMoney needs both to be non-null.
        startDay = TimeUtil.Today();
        endDay = TimeUtil.MingTian();
        getDay();
        if (type == 2) {
            info1.setText(R.string.ruzhu);
            tv_room.setText("1间");
            info2.setText("离店");
            SpannableStringBuilder style = new SpannableStringBuilder("房间数 *");
            // In "房间数 *" the span 0 to 3 covers the three label characters and 4 to 5 covers the
            // asterisk, so only the asterisk is drawn red; the space at index 3 is left
            // uncoloured.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.RED), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_type.setText(style);
        } else if (type == 3) {
            info1.setText(R.string.zucar);
            SpannableStringBuilder style = new SpannableStringBuilder("租车量 *");
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.RED), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_type.setText(style);
            tv_room.setText("1辆");
            info2.setText(R.string.huancar);
        }
    }

    @Override
    public void initViewListener() {
        super.initViewListener();
        time1.setOnClickListener(this);
        time2.setOnClickListener(this);
        room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog was built in TransmitData with the room or car list, so the labels it
                // offers match the type.
                dialog.show();
            }
        });
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onlyOne != null) {
                    new AttributeDialog.Builder(mActivity)
                            .setDes(onlyOne.getDescription())
                            .setImageList(onlyOne.getImageList())
                            .setData(onlyOne.getAttributeList())
                            .setOrder(false)
                            .create()
                            .show();
                }
            }
        });
    }

    @Override
    public void onDataSelected(Dialog itemValue, int position) {
        // Dialog position 0 becomes a count of 1, and the label is taken from the same list index,
        // for example "1间" for a hotel.
        count = position + 1;
        if (type == 2) {
            tv_room.setText(roomList.get(position));
        } else {
            tv_room.setText(carList.get(position));
        }
        // The count is updated before setAllMoney so the recomputed total uses the new quantity;
        // the dialog is then dismissed by hand.
        setAllMoney();
        itemValue.dismiss();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activity_time1:
            case R.id.activity_time2:
                // Both date rows open the same picker with request code 200, passing the type and
                // the product's discount window and prices.
                Intent intent = new Intent(mActivity, DateActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("startTime", onlyOne.getDiscountStartTime());
                intent.putExtra("endTime", onlyOne.getDiscountEndTime());
                intent.putExtra("noDiscountPrice", onlyOne.getNoDisPresentPrice());
                if (onlyOne.getDiscountPrice() != null) {
                    // Scales the discount price by the discount percentage. For example "200" with
                    // a discount of 80 gives 200 * 80 / 100 = 160.0, which PriceDouble then
                    // formats. The extra is omitted when there is no discount price.
                    intent.putExtra("discountPrice", CommonUtil.PriceDouble(Double.valueOf(onlyOne.getDiscountPrice()) * onlyOne.getDiscount() / 100));
                }
                startActivityForResult(intent, 200);
                break;
            default:
                break;
        }
    }

    private String startDay, endDay;

    public void getDay() {
        // substring(5) drops the first five characters of each date string for the short label.
        date1.setText(startDay.substring(5));
        date2.setText(endDay.substring(5));
        week1.setText(TimeUtil.getWeek(startDay));
        week2.setText(TimeUtil.getWeek(endDay));
        time_day = TimeUtil.getDistance(endDay, startDay);
        // On a zero or negative span a toast is shown and the day label keeps its previous text;
        // RequestMoney is still called and repeats its own checks.
        if (time_day <= 0) {
            ToastUtil.showToast(mActivity, "请选择正确的日期", 1000);
        } else {
            day.setText("共" + time_day + "天");
        }
        RequestMoney();
    }

    @Override
    public void NewOrder() {
        super.NewOrder();
        // The range is checked again here, so a bad range blocks the order even if the toast from
        // getDay was missed.
        if (TimeUtil.getDistance(endDay, startDay) <= 0) {
            ToastUtil.showToast(mActivity, "请选择正确的日期", 1000);
        } else {
            OrderAtt productAtt = new OrderAtt();
            // Only the hotel or the car pair of times is filled, chosen by type; anything other
            // than 2 is treated as a car.
            if (type == 2) {
                productAtt.setHotelStartTime(startDay);
                productAtt.setHotelEndTime(endDay);
            } else {
                productAtt.setCarStartTime(startDay);
                productAtt.setCarEndTime(endDay);
            }
            List<OrderAtt> productAttList = new ArrayList<>();
            productAttList.add(productAtt);
            // The id and quantity are set after the item is added to the list, which still works
            // because the list holds the same OrderAtt object.
            productAtt.setProductId(onlyOne.getId());
            productAtt.setNumber(count);
            Achilles
                    .newHttp(mActivity)
                    .Url(WebService.Two_Shop)
                    .Token(true)
                    .ShowDialog(true)
                    .TitleString("正在生成订单")
                    .Type(1)
                    .addParams("memberId", LoginActivity.getUserId(mActivity))
                    .addParams("integral", post_integral)
                    .addParams("couponId", coupon == null ? null : coupon.getId())
                    .addParams("list", productAttList)
                    .addParams("orderType", 2)
                    .addParams("orderName", onlyOne.getName())
                    .addParams("buyName", getUserName())
                    .addParams("buyMobile", getUserPhone())
                    .addParams("imageUrl", onlyOne.getImagePath())
                    .Heel(new Heel() {
                        @Override
                        public void Success(String json) {
                            Intent intent = new Intent(mActivity, AllOrderAvitvity.class);
                            // The screen's own type is forwarded here, unlike Type1Activity, which
                            // always sends 1.
                            intent.putExtra("type", type);
                            intent.putExtra("data", json);
                            startActivity(intent);
                        }
                    })
                    .Shoot();

        }
    }

    @Override
    public void DataFromDay(Intent data) {
        // The picker's result supplies the new range as the "day1" and "day2" extras; getDay then
        // refreshes the labels and the price.
        startDay = data.getStringExtra("day1");
        endDay = data.getStringExtra("day2");
        getDay();
    }

    private double datePrice;

    public void RequestMoney() {
        // No request is sent unless both dates are set, isBefore accepts the pair, and the day
        // distance is positive. When no request is sent, datePrice keeps its previous value.
        if (startDay != null && endDay != null) {
            if (TimeUtil.isBefore(startDay, endDay)) {
                if (TimeUtil.getDistance(endDay, startDay) <= 0) {
                    ToastUtil.showToast(mActivity, "请选择正确的日期", 1000);
                } else {
                    Achilles
                            .newHttp(mActivity)
                            .Token(true)
                            .Type(1)
                            .Url(WebService.Two_Calculate)
                            .addParams("productId", onlyOne.getId())
                            .addParams("hotelStartTime", type == 2 ? startDay : null)
                            .addParams("hotelEndTime", type == 2 ? endDay : null)
                            .addParams("carStartTime", type == 3 ? startDay : null)
                            .addParams("carEndTime", type == 3 ? endDay : null)
                            .Heel(new Heel() {
                                @Override
                                public void Success(String s) {
                                    // Reads the number "sum" inside the "result" object of the
                                    // reply and stores it as the new price before the total is
                                    // recomputed.
                                    datePrice = JSONObject.parseObject(s).getJSONObject("result").getDoubleValue("sum");
                                    setAllMoney();
                                }
                            })
                            .Shoot();
                }
            }

        }
    }
}
