/*
 * Checks the server for a newer app release, asks the user to update, downloads the package and
 * hands it to the system installer. checkUpdate reads both the server version and the installed
 * versionName as decimal numbers and shows a dialog when the server's is higher. Accepting calls
 * downloadApk, which gets storage permission and then runs download on a new thread. download
 * saves new.apk in the public Downloads folder behind a progress dialog. When it finishes,
 * installApk opens the file only if isSignedLikeCurrentApp finds the same package name and
 * signatures as the installed app.
 */
package com.nordavel.lijiang.android.utils;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.utils.ContextUtil;
import com.nordavel.lijiang.android.Enity.UpdateInfo;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.download.SimpleDownloadListener;
import com.yanzhenjie.nohttp.download.SyncDownloadExecutor;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 检查apk更新帮助类
 */

public class UpdateUtils {

    private static final String TAG = "UpdateUtils";

    public static void checkUpdate(final Context context) {

        HashMap<String,Object> map=new HashMap<>();
        map.put("type", 2);
        HttpUtil.Map(context, WebService.checkUpdate,map, new Success() {
            @Override
            public void Success(String s) {
                // Unwraps the result part of the response with JsonUtils and maps it to UpdateInfo
                // with fastjson.
                String resultJson= JsonUtils.getResultJson(s);
                final UpdateInfo updateInfo = JSONObject.parseObject(resultJson, UpdateInfo.class);
                Double latestVersion = Double.valueOf(updateInfo.getAppVersion());
                Log.e(TAG, "Success: " + latestVersion);
                Log.e(TAG, "Success: " + getCurrentVersionName(context));
                // Example: server 2.1 against installed 2.0 gives 2.1 > 2.0, and the dialog shows;
                // equal or lower versions show nothing. If the installed version cannot be read,
                // getCurrentVersionName returns 0, so any positive server version prompts.
                if (latestVersion>getCurrentVersionName(context)) {
                    AlertDialog.Builder builder=new AlertDialog.Builder(context);
                    // Not cancelable, so the dialog closes only through its buttons.
                    builder.setCancelable(false);
                    builder.setTitle("版本更新");
                    builder.setMessage(updateInfo.getUpdateInfo());
                    builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            downloadApk(updateInfo.getForceFlag(), updateInfo.getDownloadUrl(), context);
                        }
                    });
                    // Only a forceFlag of 0 adds the later button; any other value leaves
                    // immediate update as the only choice.
                    if (updateInfo.getForceFlag() == 0) {
                        builder.setNegativeButton("稍后更新",null);
                    }
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }

            }
        });

    }

    private static void downloadApk(final int forceFlag, final String url, final Context context) {
        // Shown before the permission check; it is dismissed on an optional-update denial, at
        // download end or on error, while a forced-update denial ends the process instead.
        final ProgressDialog dialog=new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//设置进度条类型
        dialog.setCancelable(false);
        dialog.setTitle("下载中");
        dialog.show();
        // With storage already granted, the download starts at once; otherwise it starts only from
        // the permission callback.
        boolean hasStorage = AndPermission.hasPermission(context, Permission.STORAGE);
        if (hasStorage) {
            // A separate thread is needed because SyncDownloadExecutor blocks its caller until the
            // download ends.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download(url, dialog, context);
                }
            }).start();
        } else {
            AndPermission.with(context)
                    .requestCode(200)
                    .permission(
                            Permission.STORAGE
                    )
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    download(url, dialog, context);
                                }
                            }).start();
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                            // For a forced update (flag 1), refusing storage permission kills the
                            // app's own process.
                            if (forceFlag == 1) {
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                                //获取ActivityManager
                                ActivityManager mAm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                                //杀死该应用进程
                                mAm.killBackgroundProcesses(ContextUtil.getPackageName());

                            } else {
                                // For an optional update, the user only gets a toast and keeps
                                // using the app.
                                dialog.dismiss();
                                ToastUtil.showToast(context, "权限拒绝", Toast.LENGTH_SHORT);
                            }

                        }
                    }).start();

        }
    }
    private static void download(String url, final ProgressDialog dialog, final Context context) {
        // Saves to the shared Downloads folder, which is why storage permission is requested
        // first.
        String fileFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getPath();
        DownloadRequest downloadRequest =
                new DownloadRequest(url, RequestMethod.GET, fileFolder, "new.apk", true, true);

        SyncDownloadExecutor.INSTANCE.execute(0, downloadRequest, new SimpleDownloadListener() {
            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                // A max of 100 matches the percentage progress passed to onProgress.
                dialog.setMax(100);
            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
                dialog.setProgress(progress);
            }

            @Override
            public void onFinish(int what, String filePath) {
                dialog.dismiss();
                // filePath is where the request saved the file; installApk checks it before
                // launching anything.
                installApk(context, filePath);
            }

            @Override
            public void onDownloadError(int what, Exception exception) {
                super.onDownloadError(what, exception);
                Log.e(TAG, "onDownloadError: " + exception.toString());
                dialog.dismiss();
                // The toast is posted to the main looper so it appears on the UI thread, whichever
                // thread runs this listener.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, "下载失败", Toast.LENGTH_SHORT);
                    }
                });
            }
        });

    }

    private static void installApk(Context context, String filePath) {

        // Nothing happens for a null context or an empty path.
        if (context == null || TextUtils.isEmpty(filePath)) return;

        // A package whose name or signatures differ from the installed app is logged and never
        // opened.
        if (!isSignedLikeCurrentApp(context, filePath)) {
            Log.e(TAG, "installApk: package does not match the installed application");
            return;
        }

        File file = new File(filePath);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // From Android N on, a FileProvider content URI is used; the authority must match a
            // provider declared in the manifest, and the read grant lets the installer open the
            // file.
            Uri contentUri = FileProvider.getUriForFile(context,
                    "com.android.ljxs.fileprovider",
                    file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Before N, a plain file URI to the Downloads copy is passed directly.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    private static boolean isSignedLikeCurrentApp(Context context, String filePath) {
        PackageManager packageManager = context.getPackageManager();
        // Parses the downloaded archive; null means it could not be read as a package.
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null
                || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = packageManager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Signatures are compared as sets, so order does not matter but the signers must match
            // on both sides; for example, installed {A} against archive {A, B} fails.
            return installedInfo.signatures != null
                    && new HashSet<>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the installed package cannot be looked up, the archive is rejected.
            return false;
        }
    }


    /**
     * 返回当前程序版本名
     */
    private static double getCurrentVersionName(Context context) {
        // 获取packagemanager的实例
        double versionName = 0;
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            // Flag 0 asks only for basic package info, which includes versionName.
            packInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
            // versionName must be a plain decimal such as 2.0; anything else throws
            // NumberFormatException, which is not caught here.
            versionName = Double.valueOf(packInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Stays 0 when the package lookup fails.
        return versionName;
    }
}
