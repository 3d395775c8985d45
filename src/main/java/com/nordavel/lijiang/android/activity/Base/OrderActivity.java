/*
 * Base screen for paying an order: a subclass supplies the order id and a layout that is inflated
 * into a stub beside the shared payment controls, and the user picks Alipay or WeChat and presses
 * pay. Pressing pay posts the order id and a payment mode to the pay endpoint. The Alipay branch
 * hands the returned body to PayUtils and opens OrderResultActivity from its callbacks, while the
 * WeChat branch hands over the raw response and relies on an EventMessage arriving on the
 * EventBus. Both routes pass code 1 for success and 2 for failure and finish this activity after
 * starting the result screen.
 */
package com.nordavel.lijiang.android.activity.Base;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.EventMessage;
import com.nordavel.lijiang.android.Web.PayUtils;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.OrderResultActivity;
import com.nordavel.lijiang.android.utils.TitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于支付的抽象类
 */

public abstract class OrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.order_title)
    TitleView titleView;
    @BindView(R.id.order_viewstub)
    ViewStub viewStub;
    /**
     * Root of the subclass layout once the stub is inflated; public so subclasses can find their
     * own views in it. Null until AfterViews runs.
     */
    public View inflate;
    @BindView(R.id.order_pay)
    Button pay;
    @BindView(R.id.order_pay_wechat)
    RadioButton wechat;
    @BindView(R.id.order_pay_ali)
    RadioButton ali;

    /**
     * Layout resource for the order details shown in the stub; it must be a valid layout id or
     * inflation fails.
     */
    public abstract int ViewStubRes();

    /**
     * Sent as the orderId parameter for both payment methods.
     */
    public abstract int OrderId();

    @Override
    public void AfterViews() {
        // Registered here and unregistered in onDestroy; registration must be in place before a
        // WeChat payment so its result event reaches onEventThread.
        EventBus.getDefault().register(this);
        titleView.setTitleText("订单支付");
        titleView.setRightGone(true);
        // The layout must be set before inflate(); a ViewStub also replaces itself in its parent
        // on inflation, so this can run only once per stub.
        viewStub.setLayoutResource(ViewStubRes());
        inflate = viewStub.inflate();
    }

    @Override
    public void initViewListener() {
        wechat.setOnClickListener(this);
        ali.setOnClickListener(this);
        pay.setOnClickListener(this);
        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                // Back closes the screen without paying.
                finish();
            }

            @Override
            public void share() {

            }
        });
    }

    @Override
    public int ContentView() {
        return R.layout.activity_order;
    }

    @Override
    public void onClick(View view) {
        // The clicked method is checked and the other cleared by hand, keeping the choice
        // exclusive.
        switch (view.getId()) {
            case R.id.order_pay_wechat:
                ali.setChecked(false);
                wechat.setChecked(true);
                break;
            case R.id.order_pay_ali:
                wechat.setChecked(false);
                ali.setChecked(true);
                break;
            case R.id.order_pay:
                /**
                 * 调用支付
                 */
                if (ali.isChecked()) {
                    // payModel 1 selects Alipay; the request shows a progress dialog with the
                    // paying title while it runs.
                    Achilles.newHttp(mActivity).addParams("payModel", 1).addParams("orderId", OrderId()).ShowDialog(true).TitleString("正在支付").Url(WebService.Pay).Heel(new Heel() {
                        @Override
                        public void Success(String result) {
                            // Expects a response shaped {"result":{"body":...}} and passes only
                            // body to the Alipay payment helper.
                            String body = JSONObject.parseObject(result).getJSONObject("result").getString("body");
                            PayUtils.ali(mActivity, body, new PayUtils.PayR() {
                                @Override
                                public void success() {
                                    Intent intent = new Intent(mActivity, OrderResultActivity.class);
                                    intent.putExtra("code", 1);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void failed() {
                                    Intent intent = new Intent(mActivity, OrderResultActivity.class);
                                    intent.putExtra("code", 2);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }
                    }).Shoot();
                } else if (wechat.isChecked()) {
                    // payModel 2 selects WeChat; the whole response string is passed on, and the
                    // outcome comes back later through onEventThread rather than through a
                    // callback here.
                    Achilles.newHttp(mActivity).addParams("payModel", 2).addParams("orderId", OrderId()).Url(WebService.Pay).ShowDialog(true).TitleString("正在支付").Heel(new Heel() {
                        @Override
                        public void Success(String result) {
                            PayUtils.wechat(mActivity, result);
                        }
                    }).Shoot();
                }
                break;
        }
    }

    /**
     * Runs on the main thread for any EventMessage posted to the default bus while this activity
     * is registered. Errcode 0 maps to code 1 and -1 to code 2; any other errcode starts the
     * result screen with no code extra.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(EventMessage event) {

        Intent intent = new Intent(mActivity, OrderResultActivity.class);
        if (event.getErrcode() == 0) {
            intent.putExtra("code", 1);
        } else if (event.getErrcode() == -1) {
            intent.putExtra("code", 2);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
