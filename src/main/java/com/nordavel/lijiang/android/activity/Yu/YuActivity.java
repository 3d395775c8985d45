/*
 * Configures the shared SActivity list screen for category 6. It adds a map icon on the right that
 * opens MapActivity in location mode, and shows the second and third labels with fixed texts.
 */
package com.nordavel.lijiang.android.activity.Yu;

import android.content.Intent;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.SActivity;
import com.nordavel.lijiang.android.activity.MapActivity;

/**
 * 娱
 */

public class YuActivity extends SActivity {

    @Override
    public int type() {
        return 6;
    }

    @Override
    public int RightIcon() {
        return R.drawable.mapicon;
    }

    @Override
    public void RightListener() {
        // The "isLocation" and "type" extras go to MapActivity, and type() keeps the map on the
        // same category as this list.
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("isLocation", true);
        intent.putExtra("type", type());
        startActivity(intent);
    }

    @Override
    public boolean IsShowTwo() {
        return true;
    }

    @Override
    public boolean IsShowThree() {
        return true;
    }

    @Override
    public String TwoText() {
        return "酒吧";
    }

    @Override
    public String ThreeText() {
        return "价格";
    }
}
