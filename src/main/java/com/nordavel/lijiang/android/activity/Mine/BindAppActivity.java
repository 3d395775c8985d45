/*
 * Shows which sign-in methods (phone, QQ, WeChat, Weibo) are linked to the account passed in as
 * the userInfo extra, and lets the user link or unlink each one. A tap on a third-party row sets
 * loginType, then either starts authorization through the UMeng share SDK or asks to unlink.
 * loginType is the shared state that every later callback reads to pick the platform, the response
 * key and the server's type value. Authorization results arrive in umAuthListener, which posts the
 * platform id to updateThirdId and opens BindAppResultActivity with a true or false result.
 * Unlinking posts to the same endpoint after a confirm dialog and resets the row itself, because
 * handleView only ever marks rows as bound.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.nordavel.lijiang.android.Enity.UserInfo;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.TitleView;

import java.util.HashMap;
import java.util.Map;

public class BindAppActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult does not check it.
     */
    private int mReqestCode = 100;

    @BindView(R.id.activity_address_title)
    TitleView titleView;

    @BindView(R.id.phone_layout)
    LinearLayout phone_layout;
    @BindView(R.id.qq_layout)
    LinearLayout qq_layout;
    @BindView(R.id.weixin_layout)
    LinearLayout weixin_layout;
    @BindView(R.id.sina_layout)
    LinearLayout sina_layout;

    @BindView(R.id.phone_state_txv)
    TextView phone_state_txv;
    @BindView(R.id.qq_state_txv)
    TextView qq_state_txv;
    @BindView(R.id.weixin_state_txv)
    TextView weixin_state_txv;
    @BindView(R.id.sina_state_txv)
    TextView sina_state_txv;

    @BindView(R.id.phone_right_icon)
    ImageView phone_right_icon;
    @BindView(R.id.qq_right_icon)
    ImageView qq_right_icon;
    @BindView(R.id.weixin_right_icon)
    ImageView weixin_right_icon;
    @BindView(R.id.sina_right_icon)
    ImageView sina_right_icon;

    /**
     * Account read from the launching intent; it decides bind versus unbind and is updated in
     * place after each server success, so a later tap takes the other path. It stays null if the
     * extra is absent.
     */
    UserInfo userInfo;

    /**
     * Set on each row tap before any async work; the callbacks read it when they fire, so it must
     * still hold the tapped platform at that point.
     */
    private int loginType; //1 qq 2 微信 3 微博

    @Override
    public int ContentView() {
        return R.layout.activity_bindapp;
    }

    @Override
    public void AfterViews() {
        setStatusBarColor();
        titleView.setRightGone(true);
        titleView.setRightTxtGone(true);
        titleView.setTitleText("关联账号");
        phone_layout.setOnClickListener(this);
        qq_layout.setOnClickListener(this);
        weixin_layout.setOnClickListener(this);
        sina_layout.setOnClickListener(this);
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

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
            handleView();
        }
    }

    /**
     * Marks a row bound when its id is non-empty by hiding the arrow icon and setting the status
     * text. It never switches a row back to unbound, so the unbind success handler resets those
     * views itself. A null userInfo changes nothing.
     */
    private void handleView() {
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getMobile())) { // 绑定了手机号
                phone_right_icon.setVisibility(View.INVISIBLE);
                // The number shown comes from CommonUtil.getMobile, not from userInfo.getMobile,
                // which only decides whether the row counts as bound.
                String phoneNumber = CommonUtil.getMobile(this);
                try {
                    // Keeps the first three and last four digits of an 11-digit number, e.g.
                    // 12345678901 becomes 123****8901. A shorter value makes substring throw, the
                    // catch swallows it, and the label keeps its layout text.
                    String phone = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
                    phone_state_txv.setText(phone);
                } catch (Exception e) {
                }
                // Disabling the row stops onClick from opening BindPhoneActivity once a number is
                // bound.
                phone_layout.setEnabled(false);
            }
            if (!TextUtils.isEmpty(userInfo.getQqId())) {
                qq_right_icon.setVisibility(View.INVISIBLE);
                qq_state_txv.setText("已绑定");
            }
            if (!TextUtils.isEmpty(userInfo.getWeiboId())) {
                sina_right_icon.setVisibility(View.INVISIBLE);
                sina_state_txv.setText("已绑定");
            }
            if (!TextUtils.isEmpty(userInfo.getOpenId())) {
                weixin_right_icon.setVisibility(View.INVISIBLE);
                weixin_state_txv.setText("已绑定");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone_layout: { //手机号
                Intent intent = new Intent(getBaseContext(), BindPhoneActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.qq_layout: {
                loginType = 1;
                if (userInfo == null || TextUtils.isEmpty(userInfo.getQqId())) {
                    // Binding needs the platform's app to be installed; otherwise only a toast is
                    // shown and nothing else happens.
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                        authorize();
                    } else {
                        Toast.makeText(getApplicationContext(), "您没有安装QQ客户端", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached only with userInfo non-null and a non-empty id, which unbind's
                    // success handler relies on when it clears the id.
                    unbind();
                }
            }
            break;
            case R.id.weixin_layout: {
                loginType = 2;
                if (userInfo == null || TextUtils.isEmpty(userInfo.getOpenId())) {
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        authorize();
                    } else {
                        Toast.makeText(getApplicationContext(), "您没有安装微信客户端", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    unbind();
                }
            }
            break;
            case R.id.sina_layout: {
                loginType = 3;
                if (userInfo == null || TextUtils.isEmpty(userInfo.getWeiboId())) {
                    if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
                        authorize();
                    } else {
                        Toast.makeText(getApplicationContext(), "您没有安装新浪微博客户端", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    unbind();
                }
            }
            break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so it can finish the platform authorization and
        // report to umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On Android 6.0 (M) and later it only requests permissions, and the platform request is then
     * started from onRequestPermissionsResult. Below M it calls getPlatformInfo directly for
     * loginType. Any loginType other than 1 to 3 starts nothing.
     */
    private void authorize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(this, mPermissionList, mReqestCode);
        } else {
            switch (loginType) {
                case 1:
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                    break;
                case 2:
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                    break;
                case 3:
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (loginType) {
            case 1:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case 2:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case 3:
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);
                break;
        }
    }

    /**
     * Receives the outcomes of getPlatformInfo. Success with an id links that id on the server. A
     * missing id or an error opens the result screen with false. Cancel shows nothing.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // WeChat reports its id under openid, QQ and Weibo under uid. An unexpected loginType
            // leaves uid null and lands in the failure branch.
            String uid = null;
            if (loginType == 1) {
                uid = data.get("uid");
            } else if (loginType == 2) {
                uid = data.get("openid");
            } else if (loginType == 3) {
                uid = data.get("uid");
            }
            if (uid != null) {
                Map<String, Object> map = new HashMap<>();
                // is_relieve 0 means bind here and 1 means unlink in unbind. type carries
                // loginType as a string, e.g. 2 becomes "2".
                map.put("is_relieve", "0");
                map.put("uid", uid);
                map.put("type", loginType + "");
                HttpUtil.Map(getBaseContext(), CommonUtil.getAppendTokenWithUrl(getBaseContext(), WebService.updateThirdId), map, new Success() {
                    @Override
                    public void Success(String json) {
                        // Without userInfo the server call still happens, but neither the row nor
                        // the result screen changes.
                        if (userInfo != null) {
                            if (loginType == 1) {
                                // Any non-empty value makes handleView treat the row as bound and
                                // sends the next tap to unbind. The real id is not kept locally.
                                userInfo.setQqId("x");
                            } else if (loginType == 2) {
                                userInfo.setOpenId("x");
                            } else if (loginType == 3) {
                                userInfo.setWeiboId("x");
                            }
                            handleView();
                            Intent intent = new Intent(BindAppActivity.this, BindAppResultActivity.class);
                            intent.putExtra("result", true);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                Intent intent = new Intent(BindAppActivity.this, BindAppResultActivity.class);
                intent.putExtra("result", false);
                startActivity(intent);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Intent intent = new Intent(BindAppActivity.this, BindAppResultActivity.class);
            intent.putExtra("result", false);
            startActivity(intent);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * Asks for confirmation, then posts is_relieve 1 with an empty uid for the loginType still set
     * by the tap. Cancel only closes the dialog.
     */
    private void unbind() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("确定解除绑定?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Map<String, Object> map = new HashMap<>();
                        map.put("is_relieve", "1");
                        map.put("uid", "");
                        map.put("type", loginType);
                        HttpUtil.Map(BindAppActivity.this, CommonUtil.getAppendTokenWithUrl(BindAppActivity.this, WebService.updateThirdId), map, new Success() {
                            @Override
                            public void Success(String json) {
                                // Resets the row by hand because handleView has no unbound branch,
                                // and clears the id so the next tap binds again.
                                switch (loginType) {
                                    case 1:
                                        qq_state_txv.setText("立即绑定");
                                        qq_right_icon.setVisibility(View.VISIBLE);
                                        userInfo.setQqId("");
                                        break;
                                    case 2:
                                        weixin_state_txv.setText("立即绑定");
                                        weixin_right_icon.setVisibility(View.VISIBLE);
                                        userInfo.setOpenId("");
                                        break;
                                    case 3:
                                        sina_state_txv.setText("立即绑定");
                                        sina_right_icon.setVisibility(View.VISIBLE);
                                        userInfo.setWeiboId("");
                                        break;
                                }
                            }
                        });
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }
}
