/*
 * Configures the shared InfoActivity detail screen for listing type 2. The filter option is
 * hidden, the header shows a booking label and a share icon, and view listener setup is left to
 * the base class.
 */
package com.nordavel.lijiang.android.activity.Zhu;

import android.view.View;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.InfoActivity;

public class ZhuXxActivity extends InfoActivity implements View.OnClickListener {
    @Override
    public boolean IsShowShaiXuan() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public String FirstText() {
        return "酒店预订";
    }

    @Override
    public int type() {
        return 2;
    }

    @Override
    public void initViewListener() {
        super.initViewListener();

    }

    @Override
    public int RightIcon() {
        return R.drawable.shareicon;
    }
}
