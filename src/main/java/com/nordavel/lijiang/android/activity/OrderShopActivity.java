/*
 * Shows one order's details. onCreate binds views, sets listeners, then requests the order for the
 * "order_id" extra along with the login token. initData fills the amounts, order number, time and
 * product list at once, then starts a second request for the company of the first product in the
 * first detail entry. The delivery or pickup fields and the company name appear only when that
 * second response arrives. orderId is taken from the parsed order and is what the QR-code and
 * cancel actions send.
 */
package com.nordavel.lijiang.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.Enity.Address;
import com.nordavel.lijiang.android.Enity.CompanyDetail;
import com.nordavel.lijiang.android.Enity.OrderInfo;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.adapter.OrderShopAdapter;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.OrderUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderShopActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back_button)
    Button backBtn;
    @BindView(R.id.ll_order_code)
    LinearLayout llOrderCode;
    @BindView(R.id.express_type)
    TextView expressType;
    @BindView(R.id.express_phone)
    TextView expressPhone;
    @BindView(R.id.express_address)
    TextView expressAddress;
    @BindView(R.id.tv_code_name)
    TextView tvCodeName;
    @BindView(R.id.order_code_text)
    TextView orderCodeText;
    @BindView(R.id.qr_code_btn)
    Button qrCodeButton;
    @BindView(R.id.company_name_text)
    TextView companyNameText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.payment_text)
    TextView payment_text;
    @BindView(R.id.express_pay)
    TextView expressPay;
    @BindView(R.id.sum_pay)
    TextView sumPay;
    @BindView(R.id.actual_pay)
    TextView actualPay;
    @BindView(R.id.order_num_text)
    TextView orderNumText;
    @BindView(R.id.order_time_text)
    TextView orderTimeText;
    @BindView(R.id.contact_service)
    TextView contactService;
    @BindView(R.id.cancel_order)
    Button cancelOrder;

    /**
     * Comes from the parsed response, not the intent; it stays 0 until the first request succeeds,
     * so a tap before then passes 0.
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_shop_activity);
        ButterKnife.bind(this);
        initViews();
        requestOrderData();
    }

    private void requestOrderData() {
        // A missing extra sends -1 as orderId.
        int id = getIntent().getIntExtra("order_id", -1);
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", id);
        params.put("token", LoginActivity.getLoginToken(this));
        HttpUtil.Map(this, WebService.myOrderDetail, params, new Success() {
            @Override
            public void Success(String str) {
                initData(JsonUtils.getResultJson(str));
                Log.e("shop", "Success: "+str );
            }
        });
    }

    private void initData(String json) {
        final OrderInfo order = JSONObject.parseObject(json, OrderInfo.class);
        // State 1 hides the order-code row and shows the cancel button; every other state does the
        // reverse.
        llOrderCode.setVisibility(order.state == 1 ? View.GONE : View.VISIBLE);
        cancelOrder.setVisibility(order.state == 1 ? View.VISIBLE : View.GONE);
        orderId = order.id;
        Map<String, Object> params = new HashMap<>();
        // detailList and its first productList must both be non-empty, since the company id is
        // read from element 0 of each.
        params.put("id", order.detailList.get(0).productList.get(0).companyId);
        HttpUtil.Map(this, WebService.Two_Detail, params, new Success() {
            @Override
            public void Success(String str) {
                CompanyDetail companyDetail = JSONObject.parseObject(JsonUtils.getResultJson(str), CompanyDetail.class);
                // sailingType 1 fills the recipient, phone, province+city+area, express name and
                // externalName from the order, and hides the QR button. Any other value shows
                // pickup text with the company's address and phone and uses expressNo as the code.
                if (order.sailingType == 1) {
                    Address address = order.orderAddress;
                    expressType.setText("收货人: " + address.getName());
                    expressPhone.setText(order.buyMobile);
                    expressAddress.setText("收货地址: " + address.getProvinceName() + address.getCityName() + address.getAreaName());
                    tvCodeName.setText(order.expressName);
                    orderCodeText.setText(order.externalName);
                    qrCodeButton.setVisibility(View.GONE);
                } else {
                    expressType.setText("用户自提");
                    expressAddress.setText("商户地址: " + companyDetail.getAddress());
                    expressPhone.setText(companyDetail.getMobile());
                    orderCodeText.setText(order.expressNo);
                }
                companyNameText.setText(companyDetail.getName());
            }
        });
        // These fields don't wait for the company response. The fee is always 0.00 and the total
        // repeats order.amount: amount 30.5 with payment 28 gives " ¥30.5", " ¥0.00", " ¥30.5" and
        // " ¥28".
        String rmb = "¥";
        payment_text.setText(" " + rmb + order.amount);
        expressPay.setText(" " + rmb + "0.00");
        sumPay.setText(" " + rmb + order.amount);
        actualPay.setText(" " + rmb + order.payment);
        orderNumText.setText(order.orderNo);
        orderTimeText.setText(order.date);
        // The adapter gets the whole detailList; the layout manager was set in initViews before
        // any adapter is attached.
        recyclerView.setAdapter(new OrderShopAdapter(order.detailList));
    }

    private void initViews() {
        companyNameText.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        qrCodeButton.setOnClickListener(this);
        cancelOrder.setOnClickListener(this);
        contactService.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh Intent is built on every click, though only the QR-code case uses it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.qr_code_btn:
                intent.setClass(this, JuanMaActivity.class);
                // Passes the code text as currently displayed, which in the pickup branch is
                // expressNo.
                intent.putExtra("qr_code", orderCodeText.getText());
                intent.putExtra("orderid", orderId);
                startActivity(intent);
                break;
            case R.id.cancel_order:
                // After a successful cancel, the caller gets RESULT_OK with should_refresh set to
                // true, and then this screen closes.
                OrderUtils.showCancelDialog(this, orderId, new OrderUtils.StateChangedListener() {
                    @Override
                    public void onSuccess() {
                        Intent refreshIntent = new Intent();
                        refreshIntent.putExtra("should_refresh",true);
                        setResult(RESULT_OK,refreshIntent);
                        finish();
                    }
                });
                break;
            case R.id.contact_service:
                OrderUtils.contactService(this);
                break;
            default:
                break;
        }
    }
}
