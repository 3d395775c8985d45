/*
 * Shows a package order that may combine a hotel stay, a car rental and a ticket. It reads them
 * all from the first list entry and hides each section whose store name is empty. Unlike the other
 * order screens, TransmitData parses the JSON directly as the order, with no "result" unwrapping
 * or no_result check. OrderId depends on that parse.
 */
package com.nordavel.lijiang.android.activity.Order;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.Enity.FinalOrder;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.OrderActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.TimeUtil;

public class TcOrderActivity extends OrderActivity {
    private FinalOrder finalOrder;
    private LinearLayout type2,type3;
    private TextView all_money,name,play,play_time,room_time,room,car,car_time,tv_name, tv_phone;
    private FinalOrder.ListBean listBean;
    private LinearLayout type1;
    @Override
    public int ViewStubRes() {
        return R.layout.viewstub_order_tc;
    }

    @Override
    public int OrderId() {
        return finalOrder.getId();
    }

    @Override
    public void TransmitData() {
        String json=getIntent().getStringExtra("data");
        finalOrder= JSONObject.parseObject(json, FinalOrder.class);
    }

    @Override
    public void AfterViews() {
        super.AfterViews();
        all_money=inflate.findViewById(R.id.all_order_money);
        name=inflate.findViewById(R.id.all_order_name);
        play=inflate.findViewById(R.id.order_tc_play);
        room=inflate.findViewById(R.id.order_tc_room);
        car=inflate.findViewById(R.id.order_tc_car);
        play_time=inflate.findViewById(R.id.order_tc_play_time);
        room_time=inflate.findViewById(R.id.order_tc_room_time);
        car_time=inflate.findViewById(R.id.order_tc_car_time);
        tv_name=inflate.findViewById(R.id.all_order_who);
        tv_phone=inflate.findViewById(R.id.all_order_phone);
        // The ids do not follow the code order: type1 holds the hotel rows, type2 the ticket rows,
        // type3 the car rows.
        type1=inflate.findViewById(R.id.type1);
        type2=inflate.findViewById(R.id.type2);
        type3=inflate.findViewById(R.id.type3);
        // One list entry carries all three parts of the package; an empty list throws here.
        listBean=finalOrder.getList().get(0);
        // TextUtils.isEmpty treats both null and "" as absent. The stay's text uses the jioudian
        // format string with the store name plus the night count, e.g. hotelNumber 2 gives "(2晚)"
        // after the name and after the start date.
        if(!TextUtils.isEmpty(listBean.getHotelStore())){
        room.setText(getString(R.string.jioudian,listBean.getHotelStore())+"("+listBean.getHotelNumber()+"晚)");
        room_time.setText(TimeUtil.time2type(listBean.getHotelStartTime())+"("+listBean.getHotelNumber()+"晚)");
        }
        else
            type1.setVisibility(View.GONE);
        // Car rental works the same way with a day count, e.g. carNumber 3 appends "(3天)". An
        // empty car store hides type3.
        if(!TextUtils.isEmpty(listBean.getCarStore())) {
        car.setText(getString(R.string.zuche,listBean.getCarStore())+"("+listBean.getCarNumber()+"天)");
        car_time.setText(TimeUtil.time2type(listBean.getCarStartTime())+"("+listBean.getCarNumber()+"天)");
        }
        else
            type3.setVisibility(View.GONE);
        // The ticket section shows only the store, via the Jingdian format string, and the ticket
        // date. An empty ticket store hides type2.
        if(!TextUtils.isEmpty(listBean.getTicketStore()))
        {
        play.setText(getString(R.string.Jingdian,listBean.getTicketStore()));
        play_time.setText(TimeUtil.time2type(listBean.getTicketTime()));
        }
        else
            type2.setVisibility(View.GONE);
        // Price, package name and buyer details are filled whichever sections are shown.
        all_money.setText("¥"+ CommonUtil.PriceDouble(finalOrder.getPayment()));
        name.setText(listBean.getPackageName());
        tv_name.setText(finalOrder.getBuyName());
        tv_phone.setText(finalOrder.getBuyMobile());
    }
}
