// Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): download callbacks, each empty until overridden.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;

public class SimpleDownloadListener {
    public void onDownloadError(int what, Exception exception) {
    }

    public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
    }

    /** progress 为百分比，fileCount 为已下载的字节数，speed 为每秒字节数 */
    public void onProgress(int what, int progress, long fileCount, long speed) {
    }

    public void onFinish(int what, String filePath) {
    }
}
