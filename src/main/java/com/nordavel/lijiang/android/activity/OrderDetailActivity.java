/*
 * Loads one order using the "order_id" extra and the login token, then fills the detail screen
 * from the parsed OrderInfo. When the response arrives, initData stores orderId and orderState,
 * and these drive the click handling: state 1 offers cancel, states 2 and 6 offer a refund
 * request, and states 9 and 10 open refund progress. The first detail entry decides which product
 * page opens, and a second request fetches the company address. A successful cancel or refund
 * returns RESULT_OK with should_refresh true and closes the screen.
 */
package com.nordavel.lijiang.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.nordavel.lijiang.android.Enity.CompanyDetail;
import com.nordavel.lijiang.android.Enity.OrderDetail;
import com.nordavel.lijiang.android.Enity.OrderInfo;
import com.nordavel.lijiang.android.Enity.ProductArr;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.Type;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Chi.EatSdXqActivity;
import com.nordavel.lijiang.android.activity.Gongl.GonglActivity;
import com.nordavel.lijiang.android.activity.Gou.ShangPinXqActivity;
import com.nordavel.lijiang.android.activity.TaoCan.TcActivity;
import com.nordavel.lijiang.android.activity.Xing.XingXxActivity;
import com.nordavel.lijiang.android.activity.You.YouXxActivity;
import com.nordavel.lijiang.android.activity.Yu.YuInfoActivity;
import com.nordavel.lijiang.android.activity.Zhu.ZhuXxActivity;
import com.nordavel.lijiang.android.adapter.ProductArrAdapter;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.OrderUtils;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivity extends AppCompatActivity implements View.OnClickListener{


    @BindView(R.id.ll_order_code)
    LinearLayout llOrderCode;
    @BindView(R.id.product_btn)
    Button productButton;
    @BindView(R.id.product_image)
    ImageView image;
    @BindView(R.id.product_name_text)
    TextView nameText;
    @BindView(R.id.tv_refuse_return)
    TextView tvRefuseReturn;
    @BindView(R.id.product_price_text)
    TextView priceText;
    @BindView(R.id.payment_layout)
    LinearLayout paymentLayout;
    @BindView(R.id.border)
    View border;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.return_order)
    TextView returnOrder;
    @BindView(R.id.back_button)
    Button backButton;
    @BindView(R.id.order_code_text)
    TextView orderCodeText;
    @BindView(R.id.qr_code_btn)
    Button qrCodeButton;
    @BindView(R.id.payment_text)
    TextView paymentText;
    @BindView(R.id.discount_text)
    TextView discountText;
    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.order_address_text)
    TextView orderAddressText;
    @BindView(R.id.order_num_text)
    TextView orderNumText;
    @BindView(R.id.order_time_text)
    TextView orderTimeText;
    @BindView(R.id.package_rv)
    RecyclerView packageRv;
    @BindView(R.id.cancel_order)
    Button cancelOrder;

    /**
     * Both fields are 0 until initData runs; onClick reads them, so a return click before the
     * response arrives falls into the toast branch.
     */
    private int orderId;
    private int orderState;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initViews();
        // initViews runs first so that listeners and the list layout manager are in place before
        // the asynchronous response fills the views.
        requestOrderData();
    }

    private void requestOrderData() {
        // When the extra is missing, -1 is sent as the order id.
        int id = getIntent().getIntExtra("order_id",-1);
        Map<String,Object> map = new HashMap<>();
        map.put("orderId",id);
        map.put("token",LoginActivity.getLoginToken(this));
        HttpUtil.Map(this, WebService.myOrderDetail, map, new Success() {
            @Override
            public void Success(String json) {
                // The callback passes only the result part of the response, as extracted by
                // JsonUtils.getResultJson, on to initData.
                initData(JsonUtils.getResultJson(json));
            }
        });

    }

    private void initData(String json) {
        OrderInfo orderInfo = JSONObject.parseObject(json,OrderInfo.class);
        orderState = orderInfo.state;
        // State 1 shows only the cancel button and hides the code row and the return entry; every
        // other state does the reverse.
        llOrderCode.setVisibility(orderState == 1 ? View.GONE : View.VISIBLE);
        cancelOrder.setVisibility(orderState == 1 ? View.VISIBLE : View.GONE);
        returnOrder.setVisibility(orderState == 1 ? View.GONE : View.VISIBLE);
        // For states 9 and 10 the return entry is relabelled, which matches the onClick branch
        // that opens OrderReturnActivity for those states.
        if(orderInfo.state == 9 || orderInfo.state == 10)
            returnOrder.setText("退款进度");
        orderId = orderInfo.id;
        // Only the first detail entry is displayed, so the response needs at least one entry in
        // detailList.
        final OrderDetail detail = orderInfo.detailList.get(0);
        Glide.with(this).load(detail.imageUrl).into(image);
        // The package name is used when present; otherwise the product name is shown.
        nameText.setText(detail.packageName == null? detail.productName : detail.packageName);
        // A space and the yen sign come before the number; for example, a price of 88 shows as "
        // ¥88".
        priceText.setText(" " + "\u00A5" +detail.price);
        // State 10 hides the refusal reason; any other state shows it only when description is
        // non-null, formatted into refuse_return_cause_text.
        if(orderState == 10){
            tvRefuseReturn.setVisibility(View.GONE);
        }else if(detail.description == null){
            tvRefuseReturn.setVisibility(View.GONE);
        }else {
            tvRefuseReturn.setText(getString(R.string.refuse_return_cause_text,detail.description));
        }
        productButton.setVisibility(View.GONE);
        productButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-zero packageId opens the package page; otherwise the first product's type
                // and company id choose the page through jumpToProductPage.
                if(detail.packageId != 0){
                    Intent intent = new Intent(OrderDetailActivity.this, TcActivity.class);
                    intent.putExtra("shipId",detail.packageId);
                    startActivity(intent);
                }else {
                    int productType = detail.productList.get(0).type;
                    int companyId = detail.productList.get(0).companyId;
                    jumpToProductPage(productType,detail.productId,companyId);
                }
            }
        });
        orderCodeText.setText(orderInfo.expressNo);
        paymentText.setText(" " + "\u00A5" +orderInfo.payment);
        orderNumText.setText(orderInfo.orderNo);
        orderTimeText.setText(orderInfo.date);
        // orderType 3 hides payment and address. For any other type, a first product of type Yzsgl
        // hides the address; otherwise the company address is fetched using that product's
        // companyId.
        if(orderInfo.orderType != 3){
            if(orderInfo.detailList.get(0).productList.get(0).type == Type.Yzsgl){
                border.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);
            }else {
                Map<String,Object> map = new HashMap<>();
                map.put("id",orderInfo.detailList.get(0).productList.get(0).companyId);
                // A second asynchronous request; its result only fills orderAddressText and may
                // arrive after the rest of the screen is filled.
                HttpUtil.Map(this, WebService.Two_Detail, map, new Success() {
                    @Override
                    public void Success(String json) {
                        CompanyDetail company = JSONObject.parseObject(JsonUtils.getResultJson(json),CompanyDetail.class);
                        orderAddressText.setText(company.getAddress());
                    }
                });
            }
        }else {
            paymentLayout.setVisibility(View.GONE);
            border.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
        }

        // For orderType 3, the detail's car, hotel and ticket times are copied into every product
        // so that each adapter row can show them.
        if (orderInfo.orderType == 3) {

            for (ProductArr productArr : detail.productList) {
                productArr.carStartTime = detail.carStartTime;
                productArr.carEndTime = detail.carEndTime;
                productArr.hotelStartTime = detail.hotelStartTime;
                productArr.hotelEndTime = detail.hotelEndTime;
                productArr.ticketTime = detail.ticketTime;

            }

            ProductArrAdapter adapter = new ProductArrAdapter(detail.productList);
            packageRv.setAdapter(adapter);
        }

    }

    private void initViews() {

        // This activity's onClick handles these four views; the product button gets its own
        // listener in initData.
        backButton.setOnClickListener(this);
        returnOrder.setOnClickListener(this);
        qrCodeButton.setOnClickListener(this);
        discountText.setVisibility(View.GONE);
        packageRv.setLayoutManager(new LinearLayoutManager(this));
        cancelOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_button:
                finish();
                break;
            case R.id.return_order:
                // States 2 and 6 ask for confirmation before calling refundOrder; states 9 and 10
                // open OrderReturnActivity with shop index -1; any other state only shows a toast.
                if(orderState == 2 || orderState == 6){
                    OrderUtils.showReturnDialog(this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            refundOrder();
                        }
                    });
                }else if(orderState == 9 || orderState == 10){
                    Intent intent = new Intent(this,OrderReturnActivity.class);
                    intent.putExtra("order_id",orderId);
                    intent.putExtra("order_shop_index",-1);
                    startActivity(intent);
                }else {
                    ToastUtil.showToast(this,"该订单无法申请退款",Toast.LENGTH_SHORT);
                }
                break;
            case R.id.qr_code_btn:
                Intent intent = new Intent(this,JuanMaActivity.class);
                // Passes the displayed code text, which initData set from expressNo, together with
                // the order id.
                intent.putExtra("qr_code",orderCodeText.getText());
                intent.putExtra("orderid",orderId);
                startActivity(intent);
                break;
            case R.id.cancel_order:
                // A successful cancel returns the same should_refresh result that refundOrder
                // returns, so the caller reloads the same way in both cases.
                OrderUtils.showCancelDialog(this, orderId, new OrderUtils.StateChangedListener() {
                    @Override
                    public void onSuccess() {
                        Intent intent = new Intent();
                        intent.putExtra("should_refresh",true);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * Sends orderId and the token to the refund endpoint; on success it shows a toast, returns
     * RESULT_OK with should_refresh true and closes the screen.
     */
    private void refundOrder(){
        Map<String,Object> map = new HashMap<>();
        map.put("orderId",orderId);
        map.put("token", LoginActivity.getLoginToken(this));
        HttpUtil.Map(this, WebService.orderRefundUrl, map, new Success() {
            @Override
            public void Success(String json) {
                ToastUtil.showToast(OrderDetailActivity.this,"申请退款成功",Toast.LENGTH_SHORT);
                Intent intent = new Intent();
                intent.putExtra("should_refresh",true);
                setResult(RESULT_OK,intent);
                finish();
            }

        });
    }

    // 产品跳转

    public void jumpToProductPage( int productType,int productId,int id) {
        // Each Type constant selects one detail activity; productId and the company id are passed
        // as the "productId" and "id" extras.
        Intent productIntent = new Intent();
        switch (productType){
            case Type.Yzsgl:
                productIntent.setClass(this, GonglActivity.class);
                break;
            case Type.Yu:
                productIntent.setClass(this, YuInfoActivity.class);
                break;
            case Type.Gou:
                productIntent.setClass(this, ShangPinXqActivity.class);
                break;
            case Type.You:
                productIntent.setClass(this, YouXxActivity.class);
                break;
            case Type.Xing:
                productIntent.setClass(this, XingXxActivity.class);
                break;
            case Type.Zhu:
                productIntent.setClass(this, ZhuXxActivity.class);
                break;
            case Type.Chi:
                productIntent.setClass(this, EatSdXqActivity.class);
                break;
        }
            productIntent.putExtra("productId",productId);
            productIntent.putExtra("id",id);
            startActivity(productIntent);
    }

}
