/*
 * Shows a voucher number and a 400 by 400 QR image built from the intent's "qr_code" and "orderid"
 * extras. TransmitData sets both views, so the views must already be bound when it runs. The title
 * only takes the success style and finishes the screen on back.
 */
package com.nordavel.lijiang.android.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.utils.TitleView;

public class JuanMaActivity extends BaseActivity {

    @BindView(R.id.buysuccess_QR)
    ImageView qr;

    @BindView(R.id.buysuccess_number)
    TextView number;

    @BindView(R.id.activity_buy_success_title)
    TitleView titleView;

    @Override
    public int ContentView() {
        return R.layout.activity_buy_success;
    }

    @Override
    public void TransmitData() {
        int orderid = getIntent().getIntExtra("orderid", -1);
        String qr_code = getIntent().getStringExtra("qr_code");
        // If "qr_code" is absent, string concatenation shows the text "null".
        number.setText("券号:" + qr_code);
        // The encoded text is WebService.QrCode_Url, then the code, "/", and the order id, where a
        // missing order id gives -1. The null last argument passes no logo.
        qr.setImageBitmap(CodeUtils.createImage(WebService.QrCode_Url + qr_code + "/" + orderid, 400, 400, null));

    }

    @Override
    public void AfterViews() {
        titleView.setStyle(TitleView.STYLE_SUCCESS);
    }

    @Override
    public void initViewListener() {
        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void share() {

            }
        });
    }
}
