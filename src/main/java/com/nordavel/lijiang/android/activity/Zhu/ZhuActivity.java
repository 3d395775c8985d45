/*
 * Configures the shared SActivity list screen for listing type 2. It turns on the second and third
 * header options with their labels and shows a map icon. Tapping that icon opens MapActivity with
 * location mode on and the same type.
 */
package com.nordavel.lijiang.android.activity.Zhu;

import android.content.Intent;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.SActivity;
import com.nordavel.lijiang.android.activity.MapActivity;

/**
 * 酒店
 */
public class ZhuActivity extends SActivity {
    @Override
    public void RightListener() {
        // type() is read here so that the map and this list always use the same category value.
        Intent intent = new Intent(this,MapActivity.class);
        intent.putExtra("isLocation",true);
        intent.putExtra("type",type());
        startActivity(intent);
    }

    @Override
    public int RightIcon() {
        return R.drawable.mapicon;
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
    public int type() {
        return 2;
    }

    @Override
    public String TwoText() {

        return "别墅";
    }

    @Override
    public String ThreeText() {
        return "价格";
    }
}
