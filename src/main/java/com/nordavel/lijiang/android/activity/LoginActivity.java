/*
 * Runs phone-number login with an SMS code and third-party login through QQ, WeChat or Sina Weibo,
 * and keeps the resulting session in the default SharedPreferences. Phone login first checks the
 * number with validateLogin, then asks for a code, starts a 60-second countdown on the code
 * button, and finally posts the number and code to loginUrl. Social login asks UMShareAPI for the
 * platform user id and posts it to quickAuth. If the server rejects that id, BindPhoneActivity
 * opens and the quickAuth post is retried when it reports success. Every successful path ends in
 * saveLoginInfo, whose keys the static helpers read back for other screens.
 */
package com.nordavel.lijiang.android.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.nordavel.lijiang.android.Dialog.VerCodeDialog;
import com.nordavel.lijiang.android.Enity.LoginData;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.NewWeb.BaseHttp;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Mine.BindPhoneActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.SysUiUtils;
import com.nordavel.lijiang.android.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back_button)
    Button backButton;

    @BindView(R.id.get_code_button)
    Button getCodeButton;

    @BindView(R.id.verify_code_edit)
    EditText verifyCodeEdit;

    @BindView(R.id.register_button)
    Button registerButton;

    @BindView(R.id.login_bg_img)
    ImageView loginBgImg;

    @BindView(R.id.user_name_edit)
    EditText userNameEdit;

    @BindView(R.id.login_button)
    Button loginButton;

    @BindView(R.id.head_icon_view)
    CircleImageView head_icon_view;

    @BindView(R.id.weixin_login)
    Button weixin_login;

    @BindView(R.id.wb_login)
    Button weibo_login;

    @BindView(R.id.qq_login)
    Button qq_login;

    @BindView(R.id.status_bar)
    View statusBar;

    /**
     * Built once in initViews around the code button and started only after the server confirms an
     * SMS was sent.
     */
    private MyCDTimer timer;
    /**
     * Set by the auth callback and read again by the bind-phone branch of onActivityResult, so it
     * must survive until BindPhoneActivity returns.
     */
    private String uid;
    /**
     * 1 = QQ, 2 = WeChat, 3 = Sina; it is set in onClick before authorization starts and is later
     * read by the auth callback, the permission callback and the bind flow.
     */
    private int loginType;

    /**
     * Used as the request code when opening BindPhoneActivity, and compared with the returned
     * result code in onActivityResult.
     */
    private int bindRequestCode = 1008;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SysUiUtils.noColorStatusBar(this);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initViews();
    }

    public static void jumpToLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Returns null when no login has been saved, which is the whole test isLogged relies on.
     */
    public static String getLoginToken(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("login_token", null);
    }

    /**
     * Returns -1 when no user id has been stored yet.
     */
    public static int getUserId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt("user_id", -1);
    }

    /**
     * A stored token counts as logged in; the token is never checked with the server here.
     */
    public static boolean isLogged(Context context) {
        return getLoginToken(context) != null;
    }

    private void initViews() {
        SysUiUtils.setStatusBar(this,statusBar);
        Glide.with(this).load(R.drawable.ic_login_bg).into(loginBgImg);
        userNameEdit.setHintTextColor(Color.WHITE);
        verifyCodeEdit.setHintTextColor(Color.WHITE);
        backButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        // One timer instance per screen, so pressing the code button again restarts the same
        // countdown rather than adding a second one.
        timer = new60sTimer(this, getCodeButton);
        weibo_login.setOnClickListener(this);
        weixin_login.setOnClickListener(this);
        qq_login.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch is chosen by the result code BindPhoneActivity returns, not by the request
        // code.
        if (resultCode == bindRequestCode) {
            // Expects non-null data carrying a boolean "result" extra; true means the phone
            // binding succeeded and quickAuth can be tried again with the saved uid and loginType.
            boolean result = data.getExtras().getBoolean("result");
            if (result) {
                Map<String, Object> map = new HashMap<>();
                map.put("uid", uid);
                map.put("type", loginType);
                handleThirdLoginResult(WebService.quickAuth, map, new Success() {
                    @Override
                    public void Success(String json) {
                        saveLoginInfo(json);
                        ToastUtil.showToast(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT);
                        finish();
                    }
                });
            }
        }else if (resultCode == 2001){
            // A result code of 2001 from a launched screen closes this login screen as well.
            finish();
        }else {
            // Anything else goes to the social SDK so that it can deliver the authorization result
            // to umAuthListener.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.register_button:
                Intent intent = new Intent(this, RegisterActivity.class);
                // Carries over whatever number was typed so registration starts pre-filled.
                intent.putExtra("phoneNumber", userNameEdit.getText().toString());
                startActivity(intent);
                finish();
                break;
            case R.id.get_code_button:
                // Once CommonUtil.verCodeNumber reaches 3, the VerCodeDialog must be passed before
                // another SMS is requested.
                if (CommonUtil.verCodeNumber >= 3) {
                    showDialog();
                } else {
                    requestVerifyCode();
                }
                break;
            case R.id.login_button:
                verifyLogin();
                break;
            case R.id.wb_login:
                loginType = 3;
                // Authorization is only attempted when the platform's client app is installed;
                // otherwise a toast explains why nothing happens.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
                    requestPlatformInfo();
                } else {
                    Toast.makeText(getApplicationContext(), "您没有安装新浪微博客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qq_login:
                loginType = 1;
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                    requestPlatformInfo();
                } else {
                    Toast.makeText(getApplicationContext(), "您没有安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.weixin_login:
                loginType = 2;
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    requestPlatformInfo();
                } else {
                    Toast.makeText(getApplicationContext(), "您没有安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void showDialog() {
        VerCodeDialog.Builder builder = new VerCodeDialog.Builder(this);
        builder.setOnDataSelectedListener(new VerCodeDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(Dialog itemValue, boolean passed) {
                if (passed) {
                    requestVerifyCode();
                } else {
                    ToastUtil.showToast(LoginActivity.this, "验证码输入错误", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        builder.create().show();
    }

    /**
     * Receives the platform profile and turns it into a quickAuth request; onStart is left empty.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // QQ and WeChat read the id from "uid" and Sina reads it from "openid"; with any other
            // loginType the previous uid stays in place.
            if (loginType == 1) {
                uid = map.get("uid");
            } else if (loginType == 2) {
                uid = map.get("uid");
            } else if (loginType == 3) {
                uid = map.get("openid");
            }
            Map<String, Object> params = new HashMap<>();
            params.put("uid", uid);
            params.put("type", loginType);
            // A code of 100 logs the user in; any other code opens BindPhoneActivity, as
            // handleThirdLoginResult does.
            handleThirdLoginResult(WebService.quickAuth, params, new Success() {
                @Override
                public void Success(String json) {
                    saveLoginInfo(json);
                    ToastUtil.showToast(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT);
                    finish();
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
        }
    };

    private void requestPlatformInfo() {
        // On API 23 and above, authorization is not started here; it starts from
        // onRequestPermissionsResult once the dialog closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            // Request code 100 is not checked in the callback.
            ActivityCompat.requestPermissions(this, mPermissionList, 100);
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Starts authorization for the current loginType whatever the request code or grant
        // results are, so denying permissions still proceeds to the platform login.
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

    private void verifyLogin() {
        Map<String, Object> map = new HashMap<>();
        // Sends the raw Editable contents of both fields; a server code of 105 sends the user to
        // registration instead of logging in.
        map.put("mobile", userNameEdit.getText());
        map.put("captcha", verifyCodeEdit.getText());
        handleLoginResult(WebService.loginUrl, map, new Success() {
            @Override
            public void Success(String json) {
                saveLoginInfo(json);
                ToastUtil.showToast(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT);
                finish();
            }
        });
    }

    private void saveLoginInfo(String loginJson) {
        // Expects a JSON body whose result holds a token and a memberVo with id and mobile; a
        // missing result or memberVo throws here.
        LoginData.Result loginResult = new Gson().fromJson(loginJson, LoginData.class).result;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("login_token", loginResult.token);
        editor.putInt("user_id", loginResult.memberVo.id);
        editor.putString("mobile", loginResult.memberVo.mobile);
        // apply writes in the background, but the new values are readable from memory at once, so
        // isLogged is true straight after this call.
        editor.apply();
    }

    private void requestVerifyCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", userNameEdit.getText());
        // Two calls in a row: validateLogin must answer 106 before verifyCodeUrl is asked to send
        // the SMS.
        handleMobile(WebService.validateLogin, params, new Success() {
            @Override
            public void Success(String json) {
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", userNameEdit.getText());
                handleLoginResult(WebService.verifyCodeUrl, map, new Success() {
                    @Override
                    public void Success(String json) {
                        ToastUtil.showToast(LoginActivity.this, "短信已发送", Toast.LENGTH_SHORT);
                        // The countdown starts only on code 100 from the send call, so a refused
                        // request leaves the button text unchanged.
                        timer.start();
                    }
                });

            }
        });
    }

    /**
     * Static and taking any TextView, so other screens can reuse the same 60-second countdown.
     */
    public static MyCDTimer new60sTimer(Context context, TextView button) {
        return new MyCDTimer(context, button);
    }

    static class MyCDTimer extends CountDownTimer {
        private TextView button;
        private Context context;

        MyCDTimer(Context context, TextView button) {
            // 60 000 ms total with one tick per 1 000 ms.
            super(60 * 1000, 1000);
            this.button = button;
            this.context = context;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left using integer division, so 59 400 ms shows as 59.
            button.setText(context.getString(R.string.count_down_text, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Puts the normal label back once the 60 seconds have run out.
            button.setText(context.getString(R.string.verify_code_text));
        }
    }

    private void handleLoginResult(String url, Map<String, Object> map, final Success success) {
        // Network failures reach onError, which does nothing, so the user gets no feedback for
        // them.
        BaseHttp.Map(url, map).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // 100 passes the body to the caller, 101 shows the server's message, 105 opens
                    // registration, and any other code is silently ignored.
                    switch (code) {
                        case 100:
                            success.Success(s);
                            break;
                        case 101:
                            ToastUtil.showToast(LoginActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT);
                            break;
                        case 105:
                            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                            intent.putExtra("phoneNumber", userNameEdit.getText().toString());
                            // Opened for a result so that RegisterActivity can close this screen
                            // by returning result code 2001.
                            startActivityForResult(intent,2001);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleThirdLoginResult(String url, Map<String, Object> map, final Success success) {
        BaseHttp.Map(url, map).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Only 100 counts as success; every other code is read as "this social account
                    // has no phone bound yet".
                    if (code == 100) {
                        success.Success(s);
                    } else {
                        Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                        intent.putExtra("loginType", loginType);
                        intent.putExtra("uid", uid);
                        // BindPhoneActivity receives the same loginType and uid so that it can
                        // link them to a phone number.
                        startActivityForResult(intent, bindRequestCode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleMobile(String url, Map<String, Object> map, final Success success) {
        Log.i("WOLF", "url:" + url);
        BaseHttp.Map(url, map).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {
                Log.i("WOLF", "onNext:" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // 106 is the only code that lets the SMS request go ahead; every other code
                    // sends the user to registration.
                    if (code == 106) {
                        success.Success(s);
                    } else {
                        Toast.makeText(LoginActivity.this, "请先注册", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                        intent.putExtra("phoneNumber", userNameEdit.getText().toString());
                        startActivityForResult(intent, 2001);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
