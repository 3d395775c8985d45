/*
 * Order screen for a product held in a GongLInfo, with a single start date and a ticket count.
 * TransmitData reads gongLInfo and a starting price, and must run before AfterViews, because every
 * product value is read through gongLInfo.result. AfterViews shows the name and present price,
 * sets ticketDay to today and calls getDay, which shows the date and asks the server for the
 * total. A calendar result through DataFromDay replaces ticketDay and runs getDay again, while the
 * AmountView changes only the count. NewOrder posts one order line for ticketDay and the count.
 */
package com.nordavel.lijiang.android.activity.Tjdd;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.Enity.GongLInfo;
import com.nordavel.lijiang.android.Enity.OrderAtt;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.DingDanActivity;
import com.nordavel.lijiang.android.activity.DateActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.Mine.MyTicktListActivity;
import com.nordavel.lijiang.android.activity.Order.AllOrderAvitvity;
import com.nordavel.lijiang.android.utils.AmountView;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class Type4Activity extends DingDanActivity {
    private GongLInfo gongLInfo;
    private TextView money, name;
    private AmountView amountView;
    /**
     * Starts as the present price, then each successful calculate call replaces it with the
     * server's sum.
     */
    public double price = 0;
    private int product_count = 1;
    private TextView date;
    private TextView startDate;
    private LinearLayout activity_tjdd_yzsgl;
    /**
     * Stays null until AfterViews sets it to today, so getDay must not run before that.
     */
    public String ticketDay = null;

    @Override
    public int ViewStub() {
        return R.layout.dingdan_type4;
    }

    @Override
    public int Count() {
        return product_count;
    }

    @Override
    public double Price() {
        return price;
    }

    @Override
    public int Discount() {
        return gongLInfo.result.getDiscount();
    }

    @Override
    public int Point() {
        return gongLInfo.result.getIntegration();
    }

    @Override
    public void TransmitData() {
        gongLInfo = (GongLInfo) getIntent().getSerializableExtra("data");
        price = gongLInfo.result.getPresentPrice();
    }

    @Override
    public void AfterViews() {
        super.AfterViews();
        money = inflate.findViewById(R.id.activity_type4_money);
        name = inflate.findViewById(R.id.activity_type4_name);
        amountView = inflate.findViewById(R.id.amountView);
        date = inflate.findViewById(R.id.activity_tjdd_yzsgl_date);
        startDate = inflate.findViewById(R.id.startDate);
        activity_tjdd_yzsgl = inflate.findViewById(R.id.activity_tjdd_yzsgl);
        name.setText(gongLInfo.result.getName());
        // This label is formatted through PriceDouble with a ¥ prefix; the calendar path later
        // sets the text without the prefix.
        money.setText("¥" + CommonUtil.PriceDouble(gongLInfo.result.getPresentPrice()));
        SpannableStringBuilder style = new SpannableStringBuilder("开始日期 *");
        // In "开始日期 *" indexes 0 to 3 are the label, colored grey, and index 5 is the asterisk,
        // colored red.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.RED), 5, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        startDate.setText(style);

        // ticketDay is set before getDay so the first price request carries a date.
        ticketDay = TimeUtil.Today();
        getDay();
    }


    @Override
    public void initViewListener() {
        super.initViewListener();
        activity_tjdd_yzsgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DateActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("startTime", gongLInfo.result.getDiscountStartTime());
                intent.putExtra("endTime", gongLInfo.result.getDiscountEndTime());
                intent.putExtra("noDiscountPrice", gongLInfo.result.getNoDisPresentPrice());
                if (gongLInfo.result.getDiscountPrice()!=null){
                    // Same scaling as the other order screen: discountPrice "80" with discount 90
                    // sends PriceDouble(72.0), and the extra is left out when there is no discount
                    // price.
                    intent.putExtra("discountPrice", CommonUtil.PriceDouble(Double.valueOf(gongLInfo.result.getDiscountPrice()) * gongLInfo.result.getDiscount() / 100));
                }
                startActivityForResult(intent, 200);
            }
        });

        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(int amount) {
                product_count = amount;
                // Only the count changes; the total is recomputed from the current price with no
                // new request.
                setAllMoney();
            }
        });
    }

    @Override
    public void DataFromDay(Intent data) {
        super.DataFromDay(data);
        ticketDay = data.getStringExtra("day1");
        // The calendar's "price" extra falls back to -1 when absent, and that value is shown as it
        // is.
        double dayPrice = data.getDoubleExtra("price", -1);
        money.setText(CommonUtil.PriceDouble(dayPrice));
        getDay();
    }

    public void getDay() {
        // Shows the date first, then fetches the total for that same ticketDay.
        date.setText(ticketDay);
        getMoneyAndDate();
    }


    /**
     * Asks the server for the total on ticketDay. On success it replaces price and recomputes the
     * total. A failed call leaves the old price.
     */
    public void getMoneyAndDate() {
        Achilles.newHttp(mActivity)
                .Url(WebService.Two_Calculate)
                .Type(1)
                .Token(true)
                .addParams("productId", gongLInfo.result.getId())
                .addParams("ticketTime", ticketDay)
                .Heel(new Heel() {
                    @Override
                    public void Success(String json) {
                        price = JSONObject.parseObject(json).getJSONObject("result").getDoubleValue("sum");
                        setAllMoney();
                    }
                })
                .Shoot();
    }

    @Override
    public void NewOrder() {
        super.NewOrder();
        // No date or visitor check is made here. ticketDay is today unless the calendar returned
        // another day, and no customerList is sent.
        List<OrderAtt> productAttList = new ArrayList<>();
        OrderAtt productAtt = new OrderAtt();
        productAtt.setProductId(gongLInfo.result.getId());
        productAtt.setNumber(product_count);
        productAtt.setTicketTime(ticketDay);
        productAttList.add(productAtt);
        Achilles.newHttp(mActivity).Url(WebService.Two_Shop).Token(true).ShowDialog(true)
                .TitleString("正在生成订单")
                .Type(1)
                .addParams("memberId", LoginActivity.getUserId(mActivity))
                .addParams("integral", post_integral)
                .addParams("couponId", coupon != null ? coupon.getId() : null)
                .addParams("list", productAttList)
                .addParams("orderType", 2)
                .addParams("orderName", gongLInfo.result.getName())
                .addParams("buyName", getUserName())
                .addParams("buyMobile", getUserPhone())
                .addParams("imageUrl", gongLInfo.result.getImagePath())
                .Heel(new Heel() {
                    @Override
                    public void Success(String json) {
                        Intent intent = new Intent(mActivity, AllOrderAvitvity.class);
                        // Type 7 is passed here, where the three-tile order screen passes 4.
                        intent.putExtra("type", 7);
                        intent.putExtra("data", json);
                        startActivity(intent);
                    }
                })
                .Shoot();
    }

    @Override
    public void TurnTickt() {
        Intent intent = new Intent(mActivity, MyTicktListActivity.class);
        intent.putExtra("isFromOrder",true);
        intent.putExtra("productId", gongLInfo.result.getId());
        intent.putExtra("type", gongLInfo.result.getType());
        intent.putExtra("companyId", gongLInfo.result.getCompanyId());
        // ticketMoney is Price() × Count(), which is the server sum for the chosen day times the
        // ticket count.
        intent.putExtra("ticketMoney", Price() * Count());
        startActivityForResult(intent, 100);
    }
}
