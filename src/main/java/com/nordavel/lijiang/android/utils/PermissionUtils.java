/*
 * Wraps AndPermission runtime requests for phone, storage and coarse location. Each method calls
 * success at once when everything is already granted. Otherwise it starts a request whose callback
 * calls success on a grant and shows a "权限拒绝" toast on a denial. All three use request code 200,
 * so that code does not tell their callbacks apart.
 */
package com.nordavel.lijiang.android.utils;

import android.Manifest;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class PermissionUtils {
    /*申请权限*/
    public static void ApplyPhone(final Context context, final ApplySuccess success) {
        // success runs synchronously on this path but later, from the library callback, after a
        // request. Callers must not assume it has run when ApplyPhone returns.
        if (AndPermission.hasPermission(context, Manifest.permission.CALL_PHONE)) {
           success.success();
        }else{
        // On a denial the caller gets no callback, only the toast.
        AndPermission.with(context)
                .requestCode(200)
                .permission(Manifest.permission.CALL_PHONE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // 权限申请成功回调。
                        // 这里的requestCode就是申请时设置的requestCode。
                        // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                        success.success();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // 权限申请失败回调。
                        ToastUtil.showToast(context,"权限拒绝",Toast.LENGTH_SHORT);
                    }
                })
                .start();
        }
    }

    public static void ApplySDCard(final Context context, final ApplySuccess success) {
        // Both storage permissions must already be granted to skip the request; holding only one
        // still starts a request for both.
        if (AndPermission.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            success.success();
        }else{
            AndPermission.with(context)
                    .requestCode(200)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                            // 权限申请成功回调。
                            // 这里的requestCode就是申请时设置的requestCode。
                            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                            success.success();
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                            // 权限申请失败回调。
                            ToastUtil.showToast(context, "权限拒绝",Toast.LENGTH_SHORT);
                        }
                    })
                    .rationale(new RationaleListener() {
                        // The library calls this when it wants an explanation shown after an
                        // earlier refusal; here it only shows a toast.
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            // 用户第一次被拒绝了，那你可以提示用户什么呢？
                            ToastUtil.showToast(context, "您没有该权限",Toast.LENGTH_SHORT);
                        }
                    })
                    .start();
        }
    }

    /**
     * Unlike the other two methods, a denial also reaches the caller through applyFailed. It runs
     * before the toast and must not be null whenever the request can be refused.
     */
    public static void ApplyLocation(final Context context, final ApplySuccess success, final ApplyFailed applyFailed) {
        if (AndPermission.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            success.success();
        }else{
            AndPermission.with(context)
                    .requestCode(200)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                            // 权限申请成功回调。
                            // 这里的requestCode就是申请时设置的requestCode。
                            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
                            success.success();
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                            // 权限申请失败回调。
                            applyFailed.failed();
                            ToastUtil.showToast(context,"权限拒绝",Toast.LENGTH_SHORT);
                        }
                    })
                    .start();
        }
    }

    /**
     * Shared by all three request methods and called only on the granted path.
     */
    public interface ApplySuccess{
        void success();
    }
    public interface ApplyFailed{
        void failed();
    }

}
