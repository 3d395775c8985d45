/*
 * The server's answer to a version check: version text, release notes, download address and a
 * flag, exposed only through getters.
 */
package com.nordavel.lijiang.android.Enity;

/**
 * 版本更新. forceFlag 0: the update may be skipped.
 */
public class UpdateInfo {
    public String appVersion;
    public String updateInfo;
    public String downloadUrl;
    /**
     * Only 0 is given a meaning; callers decide how to treat other values.
     */
    public int forceFlag;

    public String getAppVersion() {
        return appVersion;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getForceFlag() {
        return forceFlag;
    }
}
