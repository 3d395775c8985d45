/*
 * Configures InfoActivity for category 6 with a share icon on the right, IsShowShaiXuan off and a
 * fixed first label; everything else comes from InfoActivity.
 */
package com.nordavel.lijiang.android.activity.Yu;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.InfoActivity;

/**
 * 娱预订
 */

public class YuXxActivity extends InfoActivity {

    @Override
    public int type() {
        return 6;
    }

    @Override
    public int RightIcon() {
        return R.drawable.shareicon;
    }

    @Override
    public boolean IsShowShaiXuan() {
        return false;
    }

    @Override
    public String FirstText() {
        return "优惠信息";
    }
}
