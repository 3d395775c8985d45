/*
 * Shows the logo centred on a white full-screen ImageView built in code with no layout file, then
 * finishes itself after two seconds.
 */
package com.nordavel.lijiang.android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.nordavel.lijiang.android.R;

/**
 * 启动页：盖在 MainActivity 之上显示 logo，两秒后关闭
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView logo = new ImageView(this);
        logo.setBackgroundColor(Color.WHITE);
        // CENTER draws the image at its own size in the middle, without scaling it.
        logo.setScaleType(ImageView.ScaleType.CENTER);
        logo.setImageResource(R.mipmap.logo);
        setContentView(logo);
        // The Handler is created on the main thread here, so finish runs on the UI thread once
        // 2000 ms have passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }
}
