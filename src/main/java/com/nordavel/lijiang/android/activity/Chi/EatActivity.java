/*
 * Sets up the food listing screen on the shared SActivity base. It turns on the second and third
 * header options, labelled "美食" (food) and "价格" (price), and gives the right-hand button a map
 * icon that opens the map screen for category 1.
 */
package com.nordavel.lijiang.android.activity.Chi;

import android.content.Intent;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.SActivity;
import com.nordavel.lijiang.android.activity.MapActivity;

public class EatActivity extends SActivity {

    @Override
    public void RightListener() {
        // The map is opened in location mode and gets the same type() code as this list, so both
        // screens work with category 1.
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("isLocation", true);
        intent.putExtra("type", type());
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
    public String TwoText() {
        return "美食";
    }

    @Override
    public String ThreeText() {
        return "价格";
    }

    /**
     * Category code 1 is also what EatXxActivity returns, so the two food screens share one type
     * value.
     */
    @Override
    public int type() {
        return 1;
    }

}
