/*
 * Registers an account for a phone number and links the third-party uid and login type to it in
 * the same request, for users passed on from BindPhoneActivity. The launching Intent gives
 * loginType, uid and, optionally, a phone number to prefill. Tapping the code link sends an SMS
 * code through handleLoginResult and starts the 60-second MyCDTimer. Tapping bind posts phone,
 * code, uid and type to the register URL. A 100 reply saves the login to the default
 * SharedPreferences, then sets result=true with code 1008 and finishes; BindPhoneActivity's
 * onActivityResult acts on that result.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.nordavel.lijiang.android.Enity.LoginData;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.NewWeb.BaseHttp;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.utils.TitleView;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class BindPhoneRegisterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_address_title)
    TitleView titleView;
    @BindView(R.id.login_type)
    TextView login_type;
    @BindView(R.id.phonenumber_edt)
    EditText phonenumber_edt;
    @BindView(R.id.phonenumber_yzm)
    EditText phonenumber_yzm;
    @BindView(R.id.yzm_clicktxv)
    TextView yzm_clicktxv;
    @BindView(R.id.bind_btn)
    Button bind_btn;
    private MyCDTimer timer;
    private String uid;//QQ或微信的编号
    private int loginType;
    /**
     * Set as the result code on success; it has to equal BindPhoneActivity's bindreqestCode
     * (1008), because that screen checks the result code against it.
     */
    private int reqestCode = 1008;

    @Override
    public int ContentView() {
        return R.layout.activity_bindregisterphone;
    }

    @Override
    public void TransmitData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                loginType = bundle.getInt("loginType");
                switch (loginType) {
                    case 1:
                        login_type.setText("还差一步，就能用QQ登录");
                        break;
                    case 2:
                        login_type.setText("还差一步，就能用微信登录");
                        break;
                    case 3:
                        login_type.setText("还差一步，就能用微博登录");
                        break;
                }

                uid = bundle.getString("uid");
                // Present when BindPhoneActivity forwarded the typed number. It is copied into the
                // phone field with the cursor at its end, e.g. an 11-digit number puts the cursor
                // at position 11.
                String mobile=bundle.getString("mobile");
                if (mobile!=null){
                    phonenumber_edt.setText(mobile);
                    phonenumber_edt.setSelection(mobile.length());
                }
            }
        }
    }

    @Override
    public void AfterViews() {
        setStatusBarColor();
        titleView.setRightGone(true);
        titleView.setRightTxtGone(true);
        titleView.setTitleText("绑定手机号");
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
        yzm_clicktxv.setOnClickListener(this);
        bind_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Created once and started again by each successful code request.
        timer = new60sTimer(this, yzm_clicktxv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yzm_clicktxv:
                requestVerifyCode();
                break;
            case R.id.bind_btn:
                register();
                break;
            case R.id.register_txv:
                finish();
                break;
        }
    }

    /**
     * Unlike BindPhoneActivity, no separate bind request follows: uid and type travel with the
     * register request itself, and a 100 reply counts as logged in.
     */
    private void register() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phonenumber_edt.getText());
        map.put("captcha", phonenumber_yzm.getText());

        map.put("uid",uid);
        map.put("type",""+loginType);
        handleLoginResult(WebService.registerUrl, map, new Success() {
            @Override
            public void Success(String json) {
                //保存用户的信息，进行登录
                saveLoginInfo(json);
                Intent intent = new Intent();
                intent.putExtra("result",true);
                BindPhoneRegisterActivity.this.setResult(reqestCode,intent);
                finish();
            }
        });
    }

    /**
     * Sends the SMS request straight away, with no validateLogin check first; the countdown starts
     * only on a 100 reply.
     */
    private void requestVerifyCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phonenumber_edt.getText());

        handleLoginResult(WebService.verifyCodeUrl, map, new Success() {
            @Override
            public void Success(String json) {
                ToastUtil.showToast(BindPhoneRegisterActivity.this, "短信已发送", Toast.LENGTH_SHORT);
                timer.start();
            }
        });
    }

    /**
     * Same countdown as BindPhoneActivity's: 60000 ms in 1000 ms ticks, so 59999 ms left shows 59.
     */
    static class MyCDTimer extends CountDownTimer {
        private TextView button;

        private Context context;

        MyCDTimer(Context context, TextView button) {
            super(60000, 1000);
            this.button = button;
            this.context = context;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            button.setText(context.getString(R.string.count_down_text, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            button.setText(context.getString(R.string.verify_code_text));
        }
    }

    public static MyCDTimer new60sTimer(Context context, TextView button) {
        return new MyCDTimer(context, button);
    }

    /**
     * Handles only code 100, which calls success with the raw JSON, and 101, which toasts the
     * server's "message". Unlike BindPhoneActivity's version it has no 105 branch, so other codes,
     * onError calls and replies that are not valid JSON show nothing.
     */
    private void handleLoginResult(String uri, Map<String, Object> map, final Success success) {
        BaseHttp.Map(uri, map).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    switch (code) {
                        case 100://登录成功
                            success.Success(response);
                            break;
                        case 101://登录失败
                            ToastUtil.showToast(BindPhoneRegisterActivity.this, object.getString("message"), Toast.LENGTH_SHORT);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 保存用户登录的信息
     */
    private void saveLoginInfo(String json) {
        // Gson maps the register reply onto LoginData; token, member id and phone come from its
        // result and result.memberVo.
        LoginData data = (new Gson()).fromJson(json, LoginData.class);
        LoginData.Result result = data.result;

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("login_token", result.token);
        editor.putInt("user_id", result.memberVo.id);
        editor.putString("mobile", result.memberVo.mobile);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }
}
