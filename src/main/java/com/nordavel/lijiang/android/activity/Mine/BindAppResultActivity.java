/*
 * Result screen opened by BindAppActivity after a link attempt. The boolean result extra picks the
 * success or failure image, text and button label. The button and the title-bar back action both
 * just finish this activity, returning to the screen behind it.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.utils.TitleView;

public class BindAppResultActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.activity_address_title)
    TitleView titleView;

    @BindView(R.id.bind_result_img)
    ImageView bind_result_img;
    @BindView(R.id.bind_result_txv)
    TextView bind_result_txv;
    @BindView(R.id.bind_result_btn)
    Button bind_result_btn;

    @Override
    public int ContentView() {
        return R.layout.activity_bindapp;
    }

    @Override
    public void AfterViews() {
        setStatusBarColor();
        titleView.setRightGone(true);
        titleView.setRightTxtGone(true);
        titleView.setTitleText("绑定账号");
        bind_result_btn.setOnClickListener(this);
    }

    @Override
    public void initViewListener() {
        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void share() {

            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                boolean result = bundle.getBoolean("result");
                if (result) {
                    bind_result_img.setImageResource(R.drawable.bind_sucess);
                    bind_result_txv.setText("绑定成功");
                    bind_result_btn.setText("完成");
                } else {
                    bind_result_img.setImageResource(R.drawable.bind_faild);
                    bind_result_txv.setText("绑定失败");
                    bind_result_btn.setText("重新绑定");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bind_result_btn:
                finish();
                break;
        }
    }
}
