/*
 * Shows one product's detail page. TransmitData reads the "productId" extra and requests the
 * product; the success callback stores it in onlyOne and fills the title, code, sold count, points
 * row, remaining time, two web views and first image. The title bar's share button first makes
 * sure external storage write permission is granted, then opens a share dialog. The commit button
 * sends a user who is not logged in to login; otherwise it opens Type1Activity with the product
 * unless the time check fails. The share dialog and the booking step are skipped while onlyOne is
 * still null.
 */
package com.nordavel.lijiang.android.activity.Yu;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

/**
 * 娱详细
 */

public class YuInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.activity_youinfo_commit)
    Button commit;
    @BindView(R.id.activity_yuinfo_title)
    TitleView titleView;
    @BindView(R.id.activity_title)
    TextView title;
    @BindView(R.id.activity_titleDes)
    TextView titleDes;
    @BindView(R.id.activity_code)
    TextView code;
    @BindView(R.id.activity_count)
    TextView count;
    @BindView(R.id.activity_content_webView)
    WebView content;
    @BindView(R.id.activity_know_webView)
    WebView know;
    @BindView(R.id.activity_yuinfo_image1)
    ImageView imageView1;

    @BindView(R.id.buy_getPoint)
    TextView buy_getPoint;

    @BindView(R.id.buy_getTime)
    TextView buy_getTime;

    @BindView(R.id.buy_point_ll)
    LinearLayout buy_point_ll;

    @BindView(R.id.getpoint)
    View getpoint;

    /**
     * Holds -1 when the intent carries no "productId"; that value is still sent in the request.
     */
    private int productId;
    /**
     * Product from the last successful request, null until then; showShareDialog and onClick check
     * for that before using it.
     */
    private Product2 onlyOne;

    @Override
    public int ContentView() {
        return R.layout.activity_yu_info;
    }

    @Override
    public void AfterViews() {

    }

    @Override
    public void TransmitData() {
        // The id must be read before RequestServer runs, because the request map is built from
        // this field.
        productId = getIntent().getIntExtra("productId", -1);
        RequestServer();
    }

    @Override
    public void RequestServer() {
        Map<String, Object> data = new HashMap<>();
        data.put("productId", productId);
        // Only the success callback is supplied here, so the page stays unfilled if the request
        // does not succeed.
        HttpUtil.Map(mActivity, WebService.Two_ProductInfo, data, new Success() {
            @Override
            public void Success(String result) {
                onlyOne = JsonUtils.getOnlyOne(result, Product2.class);
                titleView.setTitleText(onlyOne.getName());
                // An integration of 0 hides both the points row and the separate getpoint view;
                // any other value builds the coloured points text.
                if (onlyOne.getIntegration() == 0) {
                    buy_point_ll.setVisibility(View.GONE);
                    getpoint.setVisibility(View.GONE);
                } else {
                    // The number shown is getIntegration() times CommonUtil.Point, cast to int,
                    // which drops any fraction. The colour span starts at index 4 and covers as
                    // many characters as String.valueOf(getIntegration()) has.
                    SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.buyPoint, (int) (onlyOne.getIntegration() * CommonUtil.Point)));
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 4,
                            String.valueOf(onlyOne.getIntegration()).length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    buy_getPoint.setText(builder);
                }
                buy_getTime.setText(TimeUtil.getTimeDistance(onlyOne.getInvalidTime()));
                title.setText(onlyOne.getName());
                code.setText(onlyOne.getCode());
                // The HTML passes through HtmlUtil.getNewContent first, and the charset is given
                // inside the MIME type string.
                content.loadData(HtmlUtil.getNewContent(onlyOne.getContent()), "text/html;charset=UTF-8", null);
                know.loadData(HtmlUtil.getNewContent(onlyOne.getDescription()), "text/html;charset=UTF-8", null);
                titleDes.setText(onlyOne.getTitleDescription());

                count.setText(getString(R.string.yishou, onlyOne.getSoldCount()));
                // A null or empty image list throws here; the catch prints it, so the callback
                // ends normally with no image loaded.
                try {
                    HttpUtil.Image(mActivity, onlyOne.getImageList().get(0).getImage(), imageView1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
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
                // If the permission is already granted, the dialog opens at once. Otherwise
                // AndPermission asks for it with request code 200; the listener opens the dialog
                // on grant or shows a toast on denial.
                String[] stringPermissions = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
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

                if (AndPermission.hasPermission(mActivity, stringPermissions)) {
                    showShareDialog();
                } else {
                    AndPermission.with(mActivity).requestCode(200).permission(stringPermissions)
                            .callback(listener).start();
                }
            }
        });
    }

    /**
     * The share link is built from the product id and name, and the image path and description are
     * passed along. Nothing happens before onlyOne is loaded.
     */
    private void showShareDialog() {
        if (onlyOne != null) {
            ShareDialog dialog = ShareDialog.newInstance(onlyOne.getName(), "http://h5.example/#/foodInformation/" + onlyOne.getId() + "/" + onlyOne.getName(), onlyOne.getImagePath(), onlyOne.getDescription());
            dialog.show(getSupportFragmentManager(), "share_dia");
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_youinfo_commit:
                // An empty login token sends the user to login and returns before the product is
                // checked.
                if (TextUtils.isEmpty(LoginActivity.getLoginToken(mActivity))) {
                    LoginActivity.jumpToLogin(mActivity);
                    return;
                }
                if (onlyOne != null) {
                    // When getTimeDistanceBoolean returns false for the invalid time, a toast is
                    // shown instead of opening Type1Activity.
                    if (TimeUtil.getTimeDistanceBoolean(onlyOne.getInvalidTime())) {
                        Intent intent = new Intent(mActivity, Type1Activity.class);
                        // Passing Product2 as an intent extra requires it to be Serializable or
                        // Parcelable.
                        intent.putExtra("data", onlyOne);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(mActivity, "产品已过期", Toast.LENGTH_SHORT);
                    }

                }
                break;
            default:
                break;
        }
    }
}
