/*
 * Registers a user by phone number with an SMS code: one button asks the server for a code, and
 * the register button submits the phone and code, saves the returned login data and closes with
 * result code 2001. Both requests go through handleRegisterResult, which reads the server's
 * numeric code and runs the given Success only when it is 100, showing the server message for 101
 * or 201. The code button is tied to a timer from LoginActivity that starts only after the server
 * confirms the SMS. Once CommonUtil.verCodeNumber reaches 3, a VerCodeDialog must be passed before
 * another code is requested.
 */
package com.nordavel.lijiang.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nordavel.lijiang.android.Dialog.VerCodeDialog;
import com.nordavel.lijiang.android.Enity.LoginData;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.NewWeb.BaseHttp;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.back_button)
    Button backButton;
    @BindView(R.id.user_name_edit)
    EditText userNameEdit;

    @BindView(R.id.get_code_button)
    Button getCodeButton;
    @BindView(R.id.verify_code_edit)
    EditText verifyCodeEdit;

    @BindView(R.id.register_button)
    Button registerButton;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.agreement_name_text)
    TextView agreement_name_text;
   /**
    * Created in initViews by LoginActivity.new60sTimer for getCodeButton, and started only when
    * the server confirms the SMS was sent.
    */
   private LoginActivity.MyCDTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // initViews must follow ButterKnife.bind because it uses the bound fields, and the phone
        // number filled in below also needs userNameEdit bound.
        initViews();
        //用户输入的手机号数据带入到注册页
        String number = getIntent().getExtras().getString("phoneNumber","");
        if (number!=null){
            userNameEdit.setText(number);
            // Puts the caret after the prefilled number; for example, an 11-digit number leaves
            // the caret at index 11.
            userNameEdit.setSelection(number.length());
        }
    }

    private void initViews() {
        userNameEdit.setHintTextColor(Color.rgb(153, 153, 153));
        verifyCodeEdit.setHintTextColor(Color.rgb(153, 153, 153));
        backButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        timer = LoginActivity.new60sTimer(this,getCodeButton);
        agreement_name_text.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.register_button:
                //注册
                verifyRegister();
                break;
            case R.id.get_code_button:
                // At 3 or more on the shared counter the user must pass the dialog first, and
                // showDialog calls requestVerifyCode only when the dialog reports success.
                if (CommonUtil.verCodeNumber>=3){
                    showDialog();
                }else {
                    requestVerifyCode();
                }
                break;
            case R.id.login_button:
                LoginActivity.jumpToLogin(this);
                finish();
                break;
            case R.id.agreement_name_text:
                // Opens the agreement page in WebViewActivity, passing a title and the
                // WebService.zcxy_url address as extras.
                Intent intent = new Intent(this,WebViewActivity.class);
                intent.putExtra("htmltitle","注册协议");
                intent.putExtra("htmlcontent", WebService.zcxy_url);
                startActivity(intent);
                break;
        }
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {

        HashMap<String,Object> map = new HashMap<>();
        // Only the mobile field is sent to verifyCodeUrl.
        map.put("mobile",userNameEdit.getText());

        handleRegisterResult(WebService.verifyCodeUrl, map, new Success() {
            @Override
            public void Success(String json) {
                ToastUtil.showToast(RegisterActivity.this, "短信已发送",Toast.LENGTH_SHORT);
                // The countdown starts only on server code 100, so a request the server rejects
                // leaves the timer idle.
                timer.start();
            }
        });
    }

    /**
     * 注册
     */
    private void verifyRegister() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("mobile",userNameEdit.getText());
        map.put("captcha",verifyCodeEdit.getText());
        //注册调用注册接口
        handleRegisterResult(WebService.registerUrl, map, new Success() {
            @Override
            public void Success(String json) {
                // Login data is saved before finishing, so the caller already finds the stored
                // token when it handles result 2001.
                RegisterActivity.this.saveLoginInfo(json);
                ToastUtil.showToast(RegisterActivity.this, "注册成功，已自动登陆", Toast.LENGTH_SHORT);
                Intent intent = new Intent();
                // 2001 is the result code the launching screen receives; the Intent carries no
                // extras.
                RegisterActivity.this.setResult(2001, intent);
                RegisterActivity.this.finish();

            }
        });

    }

    /**
     * Expects the LoginData shape, with result.token and result.memberVo.id and mobile. apply()
     * writes in the background, but later reads in this process see the new values.
     */
    private void saveLoginInfo(String json) {
        LoginData.Result result = new Gson().fromJson(json, LoginData.class).result;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("login_token", result.token);
        edit.putInt("user_id", result.memberVo.id);
        edit.putString("mobile", result.memberVo.mobile);
        edit.apply();
    }

    /**
     * Sends params to url through BaseHttp.Map and checks each response body. Code 100 hands the
     * raw JSON to success, 101 and 201 show the server's message as a toast, and any other code
     * does nothing. A body that is not JSON or has no code is only logged by printStackTrace.
     * onCompleted and onError are empty, so the caller's callback runs only for a response with
     * code 100.
     */
    private void handleRegisterResult(String url,Map<String,Object> params,final Success success) {
        BaseHttp.Map(url, params).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onNext(String s) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    switch (code){
                        case 100:
                            success.Success(s);
                            break;
                        case 101:
                        case 201:
                            ToastUtil.showToast(RegisterActivity.this,jsonObject.getString("message"),Toast.LENGTH_SHORT);
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Shows VerCodeDialog. A true flag from its listener sends the code request again, a false
     * flag shows a wrong-code toast, and cancelling does nothing.
     */
    public void showDialog() {
        VerCodeDialog.Builder builder = new VerCodeDialog.Builder(this);
        builder.setOnDataSelectedListener(new VerCodeDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(Dialog itemValue, boolean flag) {
                if (flag){
                    requestVerifyCode();
                    return;
                }

                ToastUtil.showToast(RegisterActivity.this,"验证码输入错误",Toast.LENGTH_LONG);
            }

            @Override
            public void onCancel() {

            }
        });
        builder.create().show();
    }
}
