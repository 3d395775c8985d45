/*
 * Fluent builder that gathers a request's URL, method, body type, parameters, upload files and
 * display options, then sends it with Shoot. The chained methods store values in params and the
 * two maps and return this; Shoot may append the saved token to the URL, may show a
 * ProgressDialog, hands everything to BaseHttp.Request, and routes the response code to the Heel
 * callback. Each Arrow creates its own maps, so parameters from one chain never reach another.
 */
package com.nordavel.lijiang.android.NewWeb;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.ToastUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 套接创建网络配置，提供动态参数，发起请求
 */

public final class Arrow {
    /**
     * Used for the token lookup, the dialog, the toasts and the login jump; a ProgressDialog needs
     * a context that can show a window, such as an Activity.
     */
    private final Context mContext;
    /**
     * Sent as form fields or as one JSON object depending on Type; BaseHttp also logs it as JSON
     * on every request.
     */
    private final Map<String, Object> map;
    /**
     * Upload parts keyed by form name, attached only when the map is non-empty.
     */
    private final Map<String, File> fileMap;
    private final Bow params;
    /**
     * Created only when Shoot shows a dialog; null tells the callbacks there is nothing to
     * dismiss.
     */
    private ProgressDialog progressDialog;

    public Arrow(Context mContext) {
        this.mContext = mContext;
        map = new HashMap<>();
        params = new Bow();
        fileMap = new HashMap<>();
    }

    /**
     * A repeated key replaces the earlier file.
     */
    public Arrow addFile(String key, File file) {
        fileMap.put(key, file);
        return this;
    }

    /**
     * Sets the same dialog title as TitleString; whichever is called last wins.
     */
    public Arrow FromOrder(String titleString) {
        params.setTitleString(titleString);
        return this;
    }

    /**
     * Adds the pair only when condition is true; a repeated key replaces the earlier value.
     */
    public Arrow addParams(String key, Object value, boolean condition) {
        if (condition) {
            map.put(key, value);
        }
        return this;
    }

    /**
     * Unconditional form of the method above; a null value is stored as given.
     */
    public Arrow addParams(String key, Object value) {
        map.put(key, value);
        return this;
    }

    /**
     * Shoot appends "?token=..." to this value when Token is true and a token is saved, so a URL
     * given here is expected to carry no query string of its own.
     */
    public Arrow Url(String url) {
        params.setUrl(url);
        return this;
    }

    public Arrow TitleString(String titleString) {
        params.setTitleString(titleString);
        return this;
    }

    /**
     * Passed unchanged to BaseHttp.Request, as is the Type value.
     */
    public Arrow Request(RequestMethod method) {
        params.setMethod(method);
        return this;
    }

    public Arrow ShowDialog(boolean showDialog) {
        params.setShowDialog(showDialog);
        return this;
    }

    /**
     * When true, Shoot appends the token read through CommonUtil; with no saved token the URL
     * stays as given.
     */
    public Arrow Token(boolean token) {
        params.setToken(token);
        return this;
    }

    /**
     * BaseHttp.MAP sends the map as form fields and BaseHttp.JSON as a JSON body; with any other
     * value neither is attached, though files still are.
     */
    public Arrow Type(int type) {
        params.setType(type);
        return this;
    }

    public Arrow Heel(Heel heel) {
        params.setHeel(heel);
        return this;
    }

    /**
     * Shoot rewrites the stored URL, so a second call on the same Arrow sends
     * "...?token=t?token=t" and starts another request.
     */
    public void Shoot() {
        /**
         * 请参数配置完毕，发起请求
         */
        Log.e("TOKEN", params.getUrl());
        if (params.isToken()) {   //配置 Token
            if (!TextUtils.isEmpty(CommonUtil.getToken(mContext))) {
                // For example, /order/list with token abc becomes /order/list?token=abc; the token
                // is read once to check and again to append.
                params.setUrl(params.getUrl() + "?token=" + CommonUtil.getToken(mContext));
            }
        }
        // The dialog opens before the request and closes in onCompleted or onError.
        if (params.isShowDialog()) {  //配置显示加载框
            progressDialog = new ProgressDialog(mContext);
            if (!TextUtils.isEmpty(params.getTitleString())) {
                progressDialog.setTitle(params.getTitleString());
            } else {
                // Used when neither TitleString nor FromOrder gave a non-empty title.
                progressDialog.setTitle("Loading");
            }
            progressDialog.show();
        }
        // The request runs on an io thread and these callbacks arrive on the main thread, which
        // lets them dismiss the dialog and show toasts.
        BaseHttp.Request(
                params.getUrl(), map, fileMap, params.getMethod(), params.getType()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // Null when no dialog was shown.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request, or a body that is not the code envelope, closes the dialog and says so.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtil.showToast(mContext, "网络错误", Toast.LENGTH_SHORT);
                params.getHeel().Failure();
            }

            @Override
            public void onNext(String response) {
                // Parses the whole body to read the integer code; the message key is read only for
                // codes other than SUCCESS and NO_LOGIN.
                Integer code = JSONObject.parseObject(response).getInteger("code");
                // SUCCESS reaches the Heel's Success and any other code its Failure, so a Heel must be set before Shoot.
                if (code == BaseHttp.SUCCESS) {//请求接口成功&&返回正常的数据
                    params.getHeel().Success(response);
                } else if (code == BaseHttp.NO_LOGIN) {   // 需要登录
                    // Opens the login screen, then shows a toast with the code and the URL,
                    // including any appended token, and still reports Failure.
                    LoginActivity.jumpToLogin(mContext);
                    ToastUtil.showToast(mContext, "登录过期" + code + params.getUrl(), Toast.LENGTH_SHORT);
                    params.getHeel().Failure();
                } else {  //错误信息
                    // Parses the body a second time to take the server's message for the toast.
                    String message = JSONObject.parseObject(response).getString("message");
                    Log.e("error", response);
                    ToastUtil.showToast(mContext, message, Toast.LENGTH_SHORT);
                    params.getHeel().Failure();
                }
            }
        });
    }

}
