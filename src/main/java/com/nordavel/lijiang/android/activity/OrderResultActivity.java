/*
 * Shows the outcome of a payment from an integer "code" extra, choosing a success or failure
 * title, icon and message. Both the title bar's back action and the return button close every
 * activity except MainActivity. TransmitData writes to the bound view fields directly, so it
 * relies on them already being set.
 */
package com.nordavel.lijiang.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.AppManager;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.utils.TitleView;

/**
 * 支付结果
 */
public class OrderResultActivity extends BaseActivity {
    @BindView(R.id.pay_return)
    Button pay_return;

    @BindView(R.id.pay_iv)
    ImageView pay_iv;
    @BindView(R.id.pay_tv)
    TextView pay_tv;

    @BindView(R.id.titleview)
    TitleView titleView;

    @Override
    public int ContentView() {
        return R.layout.activity_order_result;
    }

    @Override
    public void TransmitData() {
        titleView.setRightGone(true);
        // Only code 1 counts as success; a missing extra defaults to 0, so any other value, or no
        // extra at all, shows the failure screen.
        int code = getIntent().getIntExtra("code",0);
        if(code==1){
            titleView.setTitleText("支付成功");
            pay_iv.setImageResource(R.drawable.paysuccess);
            pay_tv.setText("支付成功");
        }else{
            titleView.setTitleText("支付失败");
            pay_iv.setImageResource(R.drawable.payfailed);
            pay_tv.setText("支付失败");
            // Only the failure branch recolors the message text; the success branch keeps the
            // layout's color.
            pay_tv.setTextColor(getColor(R.color.red_money));
        }

        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                // Going back finishes everything above MainActivity instead of only this screen,
                // so the user never returns to the payment flow.
                AppManager.getInstance().finishAllActivityExceptOne(MainActivity.class);
            }

            @Override
            public void share() {

            }
        });

        pay_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishAllActivityExceptOne(MainActivity.class);
            }
        });
    }

}
