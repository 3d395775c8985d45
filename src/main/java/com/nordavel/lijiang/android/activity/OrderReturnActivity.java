/*
 * Shows refund progress for one order. onCreate binds views, wires clicks, then fetches the order
 * detail for the "order_id" extra; when the response arrives, it fills the amount, the payment
 * label and the refund times. The "order_shop_index" extra picks which detail entry supplies the
 * times. It also decides whether the amount is the whole order's or that entry's. Views are bound
 * before the request is sent, so the callback can write to them.
 */
package com.nordavel.lijiang.android.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.Enity.OrderDetail;
import com.nordavel.lijiang.android.Enity.OrderInfo;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.OrderUtils;

public class OrderReturnActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back_button)
    Button backButton;
    @BindView(R.id.return_money_text)
    TextView moneyText;
    @BindView(R.id.return_account_text)
    TextView accountText;
    @BindView(R.id.return_help_text)
    TextView returnHelp;
    @BindView(R.id.contact_service)
    TextView contactService;
    //退款状态进度点
    @BindView(R.id.blue_point_progress_return)
    View progressDot;
    //当处于退款完成状态的显示布局
    @BindView(R.id.finish_layout)
    LinearLayout finishLayout;
    //退款发起时间
    @BindView(R.id.first_state_date_return)
    TextView returnFirstDate;
    //退款到账时间
    @BindView(R.id.second_state_date_return)
    TextView returnSecondDate;
    //退款完成第一状态时间
    @BindView(R.id.first_state_date_finish)
    TextView finishFirstDate;
    //第二状态时间
    @BindView(R.id.second_state_date_finish)
    TextView finishSecondDate;

    @BindView(R.id.tv_return_date)
    TextView tvReturnDate;
    @BindView(R.id.tv_return_title)
    TextView tvReturnTitle;

    /**
     * Read from the "order_id" extra (-1 when absent) and sent unchanged as the orderId request
     * parameter.
     */
    public int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return);
        ButterKnife.bind(this);

        orderId = getIntent().getIntExtra("order_id", -1);
        initViews();
        // The raw response is unwrapped by JsonUtils.getResultJson and parsed into OrderInfo
        // inside the callback, so the views stay at their layout defaults until Success is called.
        request(new Heel() {
            @Override
            public void Success(String str) {
                OrderInfo orderInfo = JSONObject.parseObject(JsonUtils.getResultJson(str), OrderInfo.class);
                initData(orderInfo);
            }
        });
    }

    public void request(Heel heel) {
        // Each call starts a new request for the current orderId; the caller's Heel receives the
        // raw response string.
        Achilles.newHttp(getBaseContext()).Url(WebService.myOrderDetail).addParams("orderId", orderId).Token(true).Heel(heel).Shoot();
    }

    private void initData(OrderInfo order) {
        //表示订单处于退款完成状态，需要显示界面变化
        if (order.state == 10) {
            finishLayout.setVisibility(View.VISIBLE);
            progressDot.setBackgroundResource(R.drawable.shape_progress_gray_dot);
            tvReturnTitle.setText("您的退款已完成");
        }
        int index = getIntent().getIntExtra("order_shop_index", -1);
        // With no index, entry 0 supplies the dates and the whole order's refundAmount is shown;
        // with index 2, entry 2 supplies both. detailList must have an entry at the chosen
        // position.
        final OrderDetail detail = order.detailList.get(index == -1 ? 0 : index);
        String rmb = "¥";
        moneyText.setText(rmb + (index == -1 ? order.refundAmount : detail.refundAmount) + "");
        // orderMode 1 picks the first label; every other value picks the second.
        accountText.setText(order.orderMode == 1 ? "支付宝" : "微信");
        // State 9 puts the refund start time in the header; every other state uses the finish
        // time.
        tvReturnDate.setText(order.state == 9 ? detail.refundStartTime : detail.refundFinishTime);
        returnFirstDate.setText(detail.refundStartTime);
        returnSecondDate.setText(detail.refundStartTime);
        finishFirstDate.setText(detail.refundFinishTime);
        finishSecondDate.setText(detail.refundFinishTime);
    }

    private void initViews() {
        backButton.setOnClickListener(this);
        returnHelp.setOnClickListener(this);
        contactService.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            // Contacting support is delegated to OrderUtils with this activity as the context.
            case R.id.contact_service:
                OrderUtils.contactService(this);
                break;
            default:
                break;
        }
    }
}
