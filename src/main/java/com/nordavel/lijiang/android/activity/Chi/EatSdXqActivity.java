/*
 * Shows the detail page for one food product and handles buying and sharing it. The product id
 * comes from the launching intent. AfterViews sends one product-info request, and its callback
 * fills the title, points line, remaining time, code, the two HTML sections, sold count and image.
 * The parsed product is kept in onlyOne, which starts as null. Both the share action and the buy
 * button check onlyOne, so they do nothing until that request has succeeded.
 */
package com.nordavel.lijiang.android.activity.Chi;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.nordavel.lijiang.android.Dialog.ShareDialog;
import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.Tjdd.Type1Activity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.HtmlUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.TimeUtil;
import com.nordavel.lijiang.android.utils.TitleView;
import com.nordavel.lijiang.android.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EatSdXqActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.activity_tc_iv)
    ImageView imageView;
    @BindView(R.id.activity_eattjdd_description)
    TextView title;
    @BindView(R.id.activity_eattjdd_Tdescription)
    TextView titledescription;
    @BindView(R.id.activity_eattjdd_count)
    TextView count;
    @BindView(R.id.activity_know_webView)
    WebView know;
    @BindView(R.id.activity_content_webView)
    WebView content;
    @BindView(R.id.activity_code)
    TextView code;
    @BindView(R.id.buy_getPoint)
    TextView buy_getPoint;
    @BindView(R.id.buy_getTime)
    TextView buy_getTime;
    @BindView(R.id.activity_eattjdd_commit)
    Button commit;
    @BindView(R.id.activity_eatdsxq_title)
    TitleView titleView;
    @BindView(R.id.buy_point_ll)
    LinearLayout buy_point_ll;
    @BindView(R.id.getpoint)
    View getpoint;

    /**
     * Read once in TransmitData and sent as the only request parameter.
     */
    private int productId;

    /**
     * The parsed product from the server. It stays null until the info request succeeds. Sharing
     * and buying both depend on it.
     */
    private Product2 onlyOne;

    @Override
    public int ContentView() {
        return R.layout.activity_eatsdxq;
    }

    @Override
    public void TransmitData() {
        // If the extra is missing, -1 is stored and sent to the server as it is.
        productId = getIntent().getIntExtra("productId", -1);
    }

    @Override
    public void RequestServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);

        // All view updates happen inside this callback, so the screen shows only layout defaults
        // until a response arrives.
        HttpUtil.Map(mActivity, WebService.Two_ProductInfo, map, new Success() {
            @Override
            public void Success(String json) {
                onlyOne = JsonUtils.getOnlyOne(json, Product2.class);
                titleView.setTitleText(onlyOne.getName());
                title.setText(onlyOne.getName());
                // When the product gives no points, both the points row and the separate getpoint
                // view are hidden. Otherwise the row shows the integration scaled by
                // CommonUtil.Point and cast to int, which drops any fraction.
                if (onlyOne.getIntegration() == 0){
                    buy_point_ll.setVisibility(View.GONE);
                    getpoint.setVisibility(View.GONE);
                }else {
                    // For example, if the scaled value is 150, the formatted string has "150" at
                    // index 4, and the span below covers indices 4 to 7.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.buyPoint, (int)(onlyOne.getIntegration() * CommonUtil.Point)));
                    // The colour span starts at index 4 and covers the shown scaled number.
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 4, 4+String.valueOf((int)(onlyOne.getIntegration() * CommonUtil.Point)).length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    buy_getPoint.setText(ssb);
                }
                // Turns the product's invalid time into a remaining-time text. The buy button
                // checks the same time with getTimeDistanceBoolean.
                buy_getTime.setText(TimeUtil.getTimeDistance(onlyOne.getInvalidTime()));
                code.setText(onlyOne.getCode());
                // Loaded as markup, not as data URLs, so '#' and '%' in them stay as they are.
                content.loadDataWithBaseURL(null, HtmlUtil.getNewContent(onlyOne.getContent()), "text/html", "UTF-8", null);
                know.loadDataWithBaseURL(null, HtmlUtil.getNewContent(onlyOne.getDescription()), "text/html", "UTF-8", null);
                titledescription.setText(onlyOne.getTitleDescription());
                // The sold count goes into the yishou string resource as its format argument.
                count.setText(getString(R.string.yishou, onlyOne.getSoldCount()));

                HttpUtil.Image(mActivity, onlyOne.getImagePath(), imageView);

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void AfterViews() {
        // The request is sent from AfterViews, after the views are bound, because its callback
        // writes to them.
        RequestServer();
    }

    @Override
    public void initViewListener() {
        commit.setOnClickListener(this);
        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void share() {
                // Sharing needs the external-storage write permission. If it is already granted,
                // the dialog opens at once. Otherwise it is requested with code 200, and the
                // listener either opens the dialog or shows a "permission denied" toast.
                String[] perNames = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionListener listener = new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        showShareDialog();
                    }
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        ToastUtil.showToast(mActivity, "权限拒绝", Toast.LENGTH_SHORT);
                    }
                };
                if (AndPermission.hasPermission(mActivity, perNames)){
                    showShareDialog();
                }else {
                    AndPermission.with(mActivity).requestCode(200).permission(perNames).callback(listener).start();
                }
            }
        });
    }

    /**
     * Does nothing until the product has loaded. The share link is built from the product's id and
     * name, and the dialog also gets its image path and description.
     */
    private void showShareDialog() {
        if (onlyOne != null){
            ShareDialog dialog = ShareDialog.newInstance(onlyOne.getName(), "http://h5.app.example/#/foodInformation/" +
                    onlyOne.getId() + "/" + onlyOne.getName(), onlyOne.getImagePath(), onlyOne.getDescription());
            dialog.show(getSupportFragmentManager(), "share_dia");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.activity_eattjdd_commit:{
                // A missing or empty login token sends the user to log in instead of buying.
                if (TextUtils.isEmpty(LoginActivity.getLoginToken(mActivity))){
                    LoginActivity.jumpToLogin(mActivity);
                }else {
                    // Taps before the product loads are ignored with no message.
                    if (onlyOne != null){
                        // Only products whose invalid time has not passed go on to the order
                        // screen. Expired ones get a "product expired" toast.
                        if (TimeUtil.getTimeDistanceBoolean(onlyOne.getInvalidTime())){
                            Intent intent = new Intent(mActivity, Type1Activity.class);
                            // The whole Product2 object is passed as an extra, so it must be
                            // Parcelable or Serializable.
                            intent.putExtra("data", onlyOne);
                            startActivity(intent);
                        }else {
                            ToastUtil.showToast(mActivity, "产品已过期", Toast.LENGTH_SHORT);
                        }
                    }
                }
                break;
            }
        }
    }
}
