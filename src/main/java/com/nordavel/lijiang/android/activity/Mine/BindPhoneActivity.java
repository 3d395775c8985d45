/*
 * Lets a user who signed in through a third-party account confirm a phone number with an SMS code
 * and then links that account's uid to the phone's login; the login type and uid come from the
 * launching Intent. Tapping the code link first checks the number through handleMobile, and only a
 * 106 reply goes on to send the code and start the 60-second MyCDTimer on that link. Tapping bind
 * logs in with phone and code through handleLoginResult; on code 100 the login is saved to the
 * default SharedPreferences and a second request ties the uid to it. A 105 login reply, or any
 * check reply but 106, opens BindPhoneRegisterActivity instead. A true "result" from a bind here,
 * or from that screen, is passed up to this screen's caller before it finishes.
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
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.TitleView;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.register_txv)
    TextView register_txv;
    private MyCDTimer timer;
    /**
     * Forwarded unchanged as "uid" to the bind request and to BindPhoneRegisterActivity; stays
     * null when the Intent carries no extras.
     */
    private String uid;//QQ或微信的编号
    /**
     * Read from the "loginType" extra: 1, 2 and 3 pick the hint text, any other value leaves
     * login_type as it is, and a missing extra reads as 0. The value is also sent as the string
     * "type" when binding.
     */
    private int loginType;
    /**
     * Used both as the request code for BindPhoneRegisterActivity and as the result code this
     * screen sets on success; onActivityResult compares the incoming result code with this same
     * 1008.
     */
    private int bindreqestCode = 1008;

    @Override
    public int ContentView() {
        return R.layout.activity_bindphone;
    }

    @Override
    public void TransmitData() {
        // login_type must already be bound when this runs, since the hint text is set here.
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
        register_txv.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Created once here and started again by each successful code request.
        timer = new60sTimer(this, yzm_clicktxv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yzm_clicktxv:
                requestVerifyCode();
                break;
            case R.id.bind_btn:
                verifyLogin();
                break;
            //注册
            case R.id.register_txv:
                // Opens registration without a prefilled phone; its outcome returns through
                // onActivityResult under bindreqestCode.
                Intent bindIntent = new Intent(BindPhoneActivity.this, BindPhoneRegisterActivity.class);
                bindIntent.putExtra("loginType", loginType);
                bindIntent.putExtra("uid", uid);
                startActivityForResult(bindIntent, bindreqestCode);
                break;
        }
    }

    /**
     * Two steps in order: the login must answer 100 and be saved by saveLoginInfo before the bind
     * URL is built with CommonUtil.getAppendTokenWithUrl. Codes 101 and 105 from the login are
     * handled inside handleLoginResult, and the bind step never runs.
     */
    private void verifyLogin() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phonenumber_edt.getText());
        map.put("captcha", phonenumber_yzm.getText());

        handleLoginResult(WebService.loginUrl, map, new Success() {
            @Override
            public void Success(String json) {
                //保存用户的信息，进行登录
                saveLoginInfo(json);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("is_relieve", "0");//默认绑定
                map.put("uid", uid);
                // The login type goes out as text, e.g. WeChat's 2 becomes "2".
                map.put("type", "" + loginType);

                // The bind reply body is not inspected: any Success callback from HttpUtil.Map
                // counts as bound and sends result=true with code 1008 to the caller.
                HttpUtil.Map(BindPhoneActivity.this.getBaseContext(), CommonUtil.getAppendTokenWithUrl(BindPhoneActivity.this.getBaseContext(), WebService.updateThirdId),
                        map, new Success() {
                            @Override
                            public void Success(String json) {
                                Intent intent = new Intent();
                                intent.putExtra("result",true);
                                BindPhoneActivity.this.setResult(bindreqestCode,intent);
                                finish();
                            }
                        });
            }
        });
    }

    /**
     * Two requests in sequence: validateLogin through handleMobile, and only on its 106 reply the
     * SMS request through handleLoginResult. Any other check reply opens registration, so no code
     * is sent from this screen for that number.
     */
    private void requestVerifyCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phonenumber_edt.getText());

        handleMobile(WebService.validateLogin, map, new Success() {
            @Override
            public void Success(String json) {
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", phonenumber_edt.getText().toString());

                handleLoginResult(WebService.verifyCodeUrl, map, new Success() {
                    @Override
                    public void Success(String json) {
                        ToastUtil.showToast(BindPhoneActivity.this, "短信已发送", Toast.LENGTH_SHORT);
                        // The countdown starts only after the SMS request answered 100.
                        timer.start();
                    }
                });
            }
        });
    }

    /**
     * Counts down 60000 ms in 1000 ms ticks, showing whole seconds left on the given view, then
     * restores the verify-code label. For example, a tick at 42300 ms left shows 42 through
     * integer division.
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
     * Routes a reply by its integer "code": 100 passes the raw JSON to success, 101 toasts the
     * server's "message", and 105 opens BindPhoneRegisterActivity with loginType, uid and the
     * typed phone. Other codes do nothing, a reply without "code" or not valid JSON is only
     * logged, and errors delivered to onError show nothing.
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
                            ToastUtil.showToast(BindPhoneActivity.this, object.getString("message"), Toast.LENGTH_SHORT);
                            break;
                        //绑定第三方的手机号没有注册
                        case 105:

                            //未注册过该账号
                            Intent intent = new Intent(BindPhoneActivity.this, BindPhoneRegisterActivity.class);
                            intent.putExtra("loginType", loginType);
                            intent.putExtra("uid", uid);
                            intent.putExtra("mobile", phonenumber_edt.getText().toString());
                            startActivityForResult(intent, bindreqestCode);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Here only 106 counts as success; every other parsed code leads to registration with the
     * typed phone prefilled. Replies that are not valid JSON are only logged.
     */
    private void handleMobile(String uri, Map<String, Object> map, final Success success) {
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
                    if (code == 106) {
                        success.Success(response);
                    } else {
                        //未注册过该账号
                        Intent intent = new Intent(BindPhoneActivity.this, BindPhoneRegisterActivity.class);
                        intent.putExtra("loginType", loginType);
                        intent.putExtra("uid", uid);
                        intent.putExtra("mobile", phonenumber_edt.getText().toString());
                        startActivityForResult(intent, bindreqestCode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //注册回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the 1008 result code that BindPhoneRegisterActivity sets, then forwards its true
        // result to this screen's caller and closes this screen too. A false or absent "result"
        // leaves this screen open.
        if (resultCode == bindreqestCode) {
            boolean result = data.getExtras().getBoolean("result");
            if (result) {
                Intent intent = new Intent();
                intent.putExtra("result",true);
                BindPhoneActivity.this.setResult(bindreqestCode,intent);
                finish();
            }
        }
    }

    /**
     * 保存用户登录的信息
     */
    private void saveLoginInfo(String json) {
        // Gson maps the login reply onto LoginData; the token, member id and phone saved below
        // come from its result and result.memberVo.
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
