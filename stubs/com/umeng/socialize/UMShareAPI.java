// Stand-in for the UMeng share SDK (com.umeng.socialize): sign-in answers cancel unless setIdentity gave one for the platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI instance = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> identities = new HashMap<>();

    public static UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        return instance;
    }

    public static void setIdentity(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) {
            identities.remove(platform);
        } else {
            identities.put(platform, data);
        }
    }

    // 客户端是否安装：看系统里有没有该平台的包
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String pkg = platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq"
                : platform == SHARE_MEDIA.SINA ? "com.sina.weibo" : "com.tencent.mm";
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens no sign-in, unlike UMeng: answers at once with a copy of setIdentity's data, else
     * onCancel.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> data = identities.get(platform);
        if (data == null) {
            listener.onCancel(platform, ACTION_GET_PROFILE);
        } else {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(data));
        }
    }

    /**
     * Empty, unlike UMeng, which passes this result on to its callbacks.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
