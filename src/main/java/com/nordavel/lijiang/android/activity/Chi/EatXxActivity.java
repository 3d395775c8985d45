/*
 * Sets up the discount-information screen on InfoActivity. It is labelled "优惠信息", has its filter
 * hidden, uses category 1 and shows a share icon on the right.
 */
package com.nordavel.lijiang.android.activity.Chi;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.InfoActivity;

public class EatXxActivity extends InfoActivity {
    /**
     * The filter container is bound here even though IsShowShaiXuan returns false.
     */
    @BindView(R.id.xml_common_info_shaixuan)
    LinearLayout shaixuan;

    @Override
    public String FirstText() {
        return "优惠信息";
    }

    @Override
    public boolean IsShowShaiXuan() {
        return false;
    }

    @Override
    public int type() {
        return 1;
    }

    @Override
    public int RightIcon() {
        return R.drawable.shareicon;
    }
}
