/*
 * Shows the user's point total, taken from the "pointSize" intent extra, above a web page loaded
 * from WebService.point_url. Tapping point_layout opens MyPointListActivity for the detailed
 * records.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.utils.TitleView;

public class MyPointPreviewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.activity_mypointpreview_webview)
    WebView activity_mypointpreview_webview;
    @BindView(R.id.activity_address_title)
    TitleView titleView;
    @BindView(R.id.mypoint)
    TextView mypoint;
    @BindView(R.id.point_layout)
    LinearLayout point_layout;

    @Override
    public int ContentView() {
        return R.layout.activity_mypointpreview;
    }

    @Override
    public void AfterViews() {
        setStatusBarColor();
        // 积分显示网页填充整屏
        WebSettings webSettings = activity_mypointpreview_webview.getSettings();
        // The loaded page needs JavaScript to run.
        webSettings.setJavaScriptEnabled(true);
        // With a wide viewport, the page is laid out at the width set in its viewport meta tag;
        // overview mode then zooms out so that width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        point_layout.setOnClickListener(this);
        titleView.setRightGone(true);
        titleView.setTitleText("积分");
        activity_mypointpreview_webview.loadUrl(WebService.point_url);
        // Falls back to 0 when the caller did not put the extra.
        int pointSize=getIntent().getIntExtra("pointSize",0);
        // Concatenating with an empty string passes a String; setText with a bare int would be
        // taken as a string resource id.
        mypoint.setText(""+pointSize);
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
    public void onClick(View v) {
        // Only point_layout is registered with this listener in AfterViews.
        switch (v.getId()){
            case R.id.point_layout:
                Intent intent=new Intent(getBaseContext(), MyPointListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
