/*
 * Configures InfoActivity for category 4 with a share icon, a fixed first label and IsShowShaiXuan
 * off. It also binds a radio button and the shaixuan layout, which YouXxActivity_ViewBinding
 * assigns.
 */
package com.nordavel.lijiang.android.activity.You;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.InfoActivity;

/**
 * You预订
 */

public class YouXxActivity extends InfoActivity implements View.OnClickListener {

    /**
     * Package-private so the binding class in the same package can assign it; it holds null again
     * after unbind.
     */
    @BindView(R.id.xml_common_rb_type)
    RadioButton rb_type;

    @BindView(R.id.xml_common_info_shaixuan)
    LinearLayout shaixuan;


    @Override
    public int type() {
        return 4;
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
        return "门票预订";
    }


    @Override
    public void initViewListener() {
        super.initViewListener();

    }

    @Override
    public void onClick(View view) {
    }
}
