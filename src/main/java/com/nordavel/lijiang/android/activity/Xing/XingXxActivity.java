/*
 * Fills the InfoActivity detail screen for category 3 with a share icon, IsShowShaiXuan off and a
 * fixed first label. It adds no behaviour of its own, since initViewListener only defers to the
 * superclass and onClick is empty.
 */
package com.nordavel.lijiang.android.activity.Xing;

import android.view.View;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.InfoActivity;

/**
 * 行
 */

public class XingXxActivity extends InfoActivity implements View.OnClickListener {


    @Override
    public int type() {
        return 3;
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
        return "租车预订";
    }


    @Override
    public void initViewListener() {
        super.initViewListener();

    }

    @Override
    public void onClick(View view) {
    }
}
