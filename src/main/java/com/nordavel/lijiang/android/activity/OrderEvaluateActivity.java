/*
 * Lets the user write a review with a star score for an order and posts it. The rating listener
 * keeps the latest whole-star score in currentStars, and a publish click sends that score along
 * with the text, provided the text is not empty. On success the order is moved to state 3 through
 * OrderUtils, and the screen returns RESULT_OK with should_refresh true before closing.
 */
package com.nordavel.lijiang.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.OrderUtils;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderEvaluateActivity extends AppCompatActivity implements View.OnClickListener{


    @BindView(R.id.cancel_button)
    Button cancelButton;
    @BindView(R.id.evaluate_edit)
    EditText evaluateEdit;
    @BindView(R.id.rating_bar)
    ScaleRatingBar ratingBar;
    @BindView(R.id.publish_button)
    Button publishButton;
    /**
     * Starts at 0, so publishing without touching the bar sends a score of 0; fractional ratings
     * are truncated, so 3.5 becomes 3.
     */
    private int currentStars;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        cancelButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar baseRatingBar, float v) {
                // The cast drops the fraction rather than rounding.
                currentStars = (int)v;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_button:
                finish();
                break;
            case R.id.publish_button:
                // Empty text stops here with a toast, and no request is sent.
                if(TextUtils.isEmpty(evaluateEdit.getText())){
                    ToastUtil.showToast(this,"评论内容不能为空",Toast.LENGTH_SHORT);
                    return;
                }
                pushEvaluateContent();
                break;
        }
    }

    private void pushEvaluateContent() {
        final int orderId = getIntent().getIntExtra("order_id",-1);
        // A missing extra becomes -1 for each of the three ids.
        int shipId = getIntent().getIntExtra("ship_id",-1);
        int companyId = getIntent().getIntExtra("company_id",-1);
        Map<String,Object> map = new HashMap<>();
        map.put("type",2);
        map.put("content",evaluateEdit.getText().toString());
        map.put("score",currentStars);
        // Only one id is sent: a supplied shipId takes the place of companyId, and without ship_id
        // the companyId is sent even when it is -1.
        if(shipId != -1)
            map.put("shipId",shipId);
        else
            map.put("companyId",companyId);
        // The map goes as a JSON body, and the token is appended to the comment URL rather than
        // placed in the body.
        HttpUtil.Json(this, CommonUtil.getAppendTokenWithUrl(this,WebService.commentAndHitUrl)
                , JsonUtils.fromMap(map), new Success() {
                    @Override
                    public void Success(String json) {

                        ToastUtil.showToast(OrderEvaluateActivity.this,"评价成功",Toast.LENGTH_SHORT);
                        // Marks the order as state 3 before returning the refresh result to the
                        // caller.
                        OrderUtils.modifyOrderState(OrderEvaluateActivity.this,orderId,3);
                        Intent intent = new Intent();
                        intent.putExtra("should_refresh",true);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
        });
    }
}
