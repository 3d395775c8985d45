/*
 * Builds the whole layout in code, with no XML: a centred, vertical white column that holds a
 * message and a button. Tapping the button stores false under is_first_enter through CacheUtils
 * and then closes the screen.
 */
package com.nordavel.lijiang.android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.CacheUtils;

/**
 * 引导页：只在第一次进入时由 MainActivity 打开，点击进入后记下 is_first_enter
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        TextView text = new TextView(this);
        text.setText(R.string.guide_text);
        // The one-argument setTextSize uses scaled pixels, so the size 18 follows the user's font
        // setting.
        text.setTextSize(18);
        text.setGravity(Gravity.CENTER);
        Button enter = new Button(this);
        enter.setText(R.string.guide_enter);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key must match the one the caller reads. Leaving this screen with Back skips
                // this write, so the guide would open again.
                CacheUtils.storageBoolean(GuideActivity.this, "is_first_enter", false);
                finish();
            }
        });
        layout.addView(text);
        layout.addView(enter);
        setContentView(layout);
    }
}
