/*
 * Builds and submits an order for one product bought by quantity. The product arrives as the
 * serialized "data" intent extra in TransmitData, and AfterViews and every price hook read it from
 * there, so they depend on TransmitData having run first. Count, Price, Discount and Point answer
 * the base DingDanActivity with the chosen quantity and the product's present price, discount and
 * points. NewOrder sends a one-line order to the shop endpoint and opens the order list with the
 * server's reply.
 */
package com.nordavel.lijiang.android.activity.Tjdd;

import android.content.Intent;
import android.widget.TextView;

import com.nordavel.lijiang.android.Enity.OrderAtt;
import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.DingDanActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.Mine.MyTicktListActivity;
import com.nordavel.lijiang.android.activity.Order.AllOrderAvitvity;
import com.nordavel.lijiang.android.utils.AmountView;
import com.nordavel.lijiang.android.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class Type1Activity extends DingDanActivity {

    private TextView name, money;
    private Product2 onlyOne;
    private AmountView amountView;
    /**
     * Starts at 1 so the hooks and the order have a valid quantity before the AmountView reports
     * any change.
     */
    public int count = 1;

    @Override
    public int ViewStub() {
        return R.layout.dingdan_type1;
    }

    @Override
    public int Count() {
        return count;
    }

    @Override
    public double Price() {
        return onlyOne.getPresentPrice();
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
        onlyOne = (Product2) getIntent().getSerializableExtra("data");
    }

    @Override
    public void AfterViews() {
        super.AfterViews();
        name = inflate.findViewById(R.id.activity_type1_name);
        money = inflate.findViewById(R.id.activity_type1_money);
        amountView = inflate.findViewById(R.id.amountView);
        name.setText(onlyOne.getName());
        // The price is formatted with CommonUtil.PriceDouble and prefixed with the yuan sign; the
        // quantity does not affect this label.
        money.setText("¥" + CommonUtil.PriceDouble(onlyOne.getPresentPrice()));
    }

    @Override
    public void TurnTickt() {
        // Opens the ticket list with request code 100, passing the current subtotal as
        // ticketMoney; for example a present price of 50.0 and a count of 3 gives 150.0.
        Intent intent = new Intent(mActivity, MyTicktListActivity.class);
        intent.putExtra("isFromOrder", true);
        intent.putExtra("productId", onlyOne.getId());
        intent.putExtra("companyId", onlyOne.getCompanyId());
        intent.putExtra("type", onlyOne.getType());
        intent.putExtra("ticketMoney", Price() * Count());
        startActivityForResult(intent, 100);
    }

    @Override
    public void initViewListener() {
        super.initViewListener();
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(int amount) {
                // The count must be stored before setAllMoney runs, because anything that reads
                // Count() during that call would otherwise see the old quantity.
                count = amount;
                setAllMoney();
            }
        });
    }

    @Override
    public void NewOrder() {
        // The base NewOrder runs first, before the request below reads post_integral and coupon
        // from the base class.
        super.NewOrder();
        OrderAtt productAtt = new OrderAtt();
        productAtt.setProductId(onlyOne.getId());
        productAtt.setNumber(count);
        // The order list always holds exactly one OrderAtt, carrying the product id and the
        // quantity.
        List<OrderAtt> productAttList = new ArrayList<>();
        productAttList.add(productAtt);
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
                        intent.putExtra("data", json);
                        // Type1 always passes the constant 1 here, while Type2Activity passes its
                        // own hotel or car type.
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                })
                .Shoot();
    }
}
