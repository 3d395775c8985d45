/*
 * Sends requests through BaseHttp's observables and sorts each string response by the code field
 * parsed into Code. Map and Json send parameters or a JSON body. Bitmap uploads an image file
 * while a progress dialog is showing. Image and RoundImage load a URL into an ImageView with
 * Glide. Callers supply a Success whose Failure does nothing unless it is overridden.
 */
package com.nordavel.lijiang.android.Web;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.nordavel.lijiang.android.NewWeb.BaseHttp;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rx.Subscriber;

/**
 * Wrappers that parse the code/message envelope and pass on the raw body. Only a SUCCESS code
 * reaches the Success callback. Every other code, or a failed request, shows a toast and calls
 * its Failure.
 */
public class HttpUtil {
    //Map参数请求，自动附带token
    public static void Map(final Context context, String url, Map<String, Object> map, final Success success) {
        // Writes the token into the caller's map before sending, so the map must be mutable and
        // still holds the token afterwards; an existing "token" entry is replaced.
        map.put("token", CommonUtil.getToken(context));
        // Subscribing starts the request: onError covers transport failures, and onNext receives
        // whatever body the server returns, whatever its code.
        BaseHttp.Map(url, map).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network failure never reaches the code check, so the generic message is shown
                // and only Failure runs.
                ToastUtil.showToast(context, "网络错误", Toast.LENGTH_SHORT);
                success.Failure();
            }

            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                // Only code and message are read here; Success receives the whole string s, so
                // callers parse their own payload from it. A body with no code field leaves code
                // at 0.
                Code code = gson.fromJson(s, Code.class);
                if (code.code == BaseHttp.SUCCESS) {
                    success.Success(s);
                } else if (code.code == BaseHttp.NO_LOGIN) {

                    ToastUtil.showToast(context, "登录过期", Toast.LENGTH_SHORT);
                    // Only Map opens the login screen on NO_LOGIN; Json and Bitmap just show the
                    // toast and call Failure.
                    LoginActivity.jumpToLogin(context);
                    success.Failure();
                } else {

                    // Any other code shows the server's own message text.
                    ToastUtil.showToast(context, code.message, Toast.LENGTH_SHORT);
                    success.Failure();
                }
            }
        });
    }

    //json对象请求
    public static void Json(final Context context, String url, String Json, final Success success) {
        // No token is added here; the JSON string is sent exactly as the caller built it.
        BaseHttp.Json(url, Json).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(context, "网络错误", Toast.LENGTH_SHORT);
                success.Failure();
            }

            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                Code code = gson.fromJson(s, Code.class);
                if (code.code == BaseHttp.SUCCESS) {
                    success.Success(s);
                } else if (code.code == BaseHttp.NO_LOGIN) {
                    ToastUtil.showToast(context, "登录过期", Toast.LENGTH_SHORT);
                    success.Failure();
                } else {
                    ToastUtil.showToast(context, code.message, Toast.LENGTH_SHORT);
                    success.Failure();
                }

            }
        });
    }

    //加载图片
    public static void Image(Context context, String Url, ImageView view) {
        // Glide ties the load to the given context's lifecycle and replaces any earlier request on
        // the same view.
        Glide.with(context).load(Url).into(view);
    }

    //加载圆角图片
    public static void RoundImage(Context context, String Url, ImageView view) {
        // The two transformation arguments are a corner radius of 25 and a margin of 0, applied to
        // the loaded bitmap.
        Glide.with(context).load(Url).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(25, 0))).into(view);
    }

    //上传图片文件，并进行提示
    public static void Bitmap(final Context context, String Url, String imagePath, final Success success) {
        // A new dialog is created for each call. It is shown when the subscription starts and
        // dismissed inside onNext or onError.
        final ProgressDialog dialog = new ProgressDialog(context);
        // The dialog text is set before subscribing, so it is already in place when onStart shows
        // the dialog.
        dialog.setMessage("正在上传头像");
        BaseHttp.Bitmap(Url, imagePath).subscribe(new Subscriber<String>() {
            @Override
            public void onStart() {
                // onStart runs when subscribe is called, so the dialog is visible before the
                // upload begins.
                dialog.show();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                ToastUtil.showToast(context, "网络错误", Toast.LENGTH_SHORT);
                success.Failure();
            }

            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                Code code = gson.fromJson(s, Code.class);
                if (code.code == BaseHttp.SUCCESS) {
                    success.Success(s);
                } else if (code.code == BaseHttp.NO_LOGIN) {
                    ToastUtil.showToast(context, "登录过期", Toast.LENGTH_SHORT);
                    success.Failure();
                } else {
                    ToastUtil.showToast(context, code.message, Toast.LENGTH_SHORT);
                    success.Failure();
                }
                // The dialog is dismissed after the callbacks, so it is still showing while
                // Success or Failure runs; onError dismisses it first instead.
                dialog.dismiss();
            }
        });
    }
}
