/*
 * Shows the detail of a single-product order in the stub layout provided by OrderActivity.
 * TransmitData reads the order type and order JSON from the Intent into fields. AfterViews binds
 * the stub's views and chooses the time label and value from type. OrderId reads finalOrder, which
 * stays null until TransmitData has parsed it.
 */
package com.nordavel.lijiang.android.activity.Order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.Enity.FinalOrder;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.OrderActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.TimeUtil;

public class AllOrderAvitvity extends OrderActivity {
    int type;
    private FinalOrder finalOrder;
    TextView money,count,name,time_name,time,who,who_name,phone;
    LinearLayout all_order_ll;
    @Override
    public int ViewStubRes() {
        return R.layout.viewstub_order_all;
    }

    @Override
    public int OrderId() {
        return finalOrder.getId();
    }

    @Override
    public void TransmitData() {
        // The type extra defaults to -1 when absent, which matches no branch below, so the
        // layout's own time texts remain.
        type=getIntent().getIntExtra("type",-1);
        String json=getIntent().getStringExtra("data");
        // With no_result equal to 1 the extra is the order object itself. Otherwise the order is
        // unwrapped from its "result" key, e.g. {"result":{...}}.
        if(getIntent().getIntExtra("no_result",-1)==1)
        finalOrder= JSONObject.parseObject(json, FinalOrder.class);
        else
            finalOrder= JSONObject.parseObject(json).getObject("result", FinalOrder.class);

    }

    @Override
    public void AfterViews() {
        super.AfterViews();
         money=(TextView)inflate.findViewById(R.id.all_order_money);
         count=(TextView)inflate.findViewById(R.id.all_order_count);
         name=(TextView)inflate.findViewById(R.id.all_order_name);
         time_name=(TextView)inflate.findViewById(R.id.all_order_time_name);
         time=(TextView)inflate.findViewById(R.id.all_order_time);
         who=(TextView)inflate.findViewById(R.id.all_order_who);
         who_name=(TextView)inflate.findViewById(R.id.all_order_who_name);
         phone=(TextView)inflate.findViewById(R.id.all_order_phone);
         all_order_ll=(LinearLayout)inflate.findViewById(R.id.all_order_ll1);
        // Types 1 and 6 hide the whole time block. Type 3 shows car start to end, 4 and 7 the
        // ticket date, 2 hotel start to end. Every branch reads the first list entry.
        if(type==1||type==6)
        {
            all_order_ll.setVisibility(View.GONE);
        }
        else if(type==3) {
            time_name.setText("租还时间");
            time.setText(TimeUtil.time2type(finalOrder.getList().get(0).getCarStartTime()) + " 至 " + TimeUtil.time2type(finalOrder.getList().get(0).getCarEndTime()));
        }
        else if(type==7||type==4)
        {
            time_name.setText("使用日期");
            time.setText(TimeUtil.time2type(finalOrder.getList().get(0).getTicketTime()));
        }
        else if(type==2)
        {
            time_name.setText("入离时间");
            time.setText(TimeUtil.time2type(finalOrder.getList().get(0).getHotelStartTime()) + " 至 " + TimeUtil.time2type(finalOrder.getList().get(0).getHotelEndTime()));
        }
        // Payment is formatted by CommonUtil.PriceDouble and prefixed with ¥. A quantity of 2
        // shows as "*2".
        money.setText("¥"+ CommonUtil.PriceDouble(finalOrder.getPayment()));
        count.setText("*"+String.valueOf(finalOrder.getActualQuantity()));
        // get(0) runs for every type, so an order with an empty list throws here.
        name.setText(finalOrder.getList().get(0).getProductName());
        who.setText(finalOrder.getBuyName());
        phone.setText(finalOrder.getBuyMobile());
    }
}
