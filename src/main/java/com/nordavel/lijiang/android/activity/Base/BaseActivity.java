/*
 * Gives every screen one fixed start-up sequence and keeps a shared activity stack in step.
 * onCreate calls the hooks in this order: BeforeViews, ContentView as the layout, push onto
 * AppManager, ButterKnife binding, then TransmitData, AfterViews, initViewListener and initData.
 * onDestroy pops the activity from the same stack. Subclasses override only the hooks they need,
 * and can call one of the three status-bar helpers.
 */
package com.nordavel.lijiang.android.activity.Base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.nordavel.lijiang.android.Web.AppManager;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set only after binding, so it is still null inside BeforeViews and ContentView.
     */
    public Activity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any layout is set, so no bound view may be used here.
        BeforeViews();
        setContentView(ContentView());
        AppManager.getInstance().pushActivity(this);
        // Binding must follow setContentView, because the annotated views only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        mActivity = this;
        TransmitData();
        AfterViews();
        initViewListener();
        initData();
    }

    /**
     * 获取数据
     */
    public void TransmitData() {

    }

    /**
     * 控件初始化前
     */
    public void BeforeViews() {

    }

    public void RequestServer() {

    }

    /**
     * 资源ID
     */
    public abstract int ContentView();

    /**
     * 界面初始化
     */
    public void AfterViews() {

    }

    /**
     * 监听
     */
    public void initViewListener() {

    }

    /**
     * 数据初始化
     */
    public void initData() {

    }



    /**
     * 透明状态栏，深色文字
     */
    public void setStatusBarColor() {
        // setSystemUiVisibility replaces the whole flag set rather than adding to it, so the flags
        // left in force are those of the call just below: fullscreen layout with dark status-bar
        // icons.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 透明状态栏，浅色文字
     */
    public void setStatusLightBarColor() {
        // The last call drops LIGHT_STATUS_BAR, so the icons end up light over the transparent
        // bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 白色状态栏，深色文字
     */
    public void setStatusDeepBarColor() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this instance from the stack that onCreate pushed it onto.
        AppManager.getInstance().popActivity(this);
    }

}
