// Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): where and how to download a file.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.RequestMethod;

public class DownloadRequest {
    final String url;
    final RequestMethod method;
    final String fileFolder;
    final String filename;
    final boolean isRange;      // 从上次未完成的临时文件接着下载
    final boolean isDeleteOld;  // 已有同名文件时删除后重新下载

    public DownloadRequest(String url, RequestMethod requestMethod, String fileFolder, String filename,
                           boolean isRange, boolean isDeleteOld) {
        this.url = url;
        this.method = requestMethod;
        this.fileFolder = fileFolder;
        this.filename = filename;
        this.isRange = isRange;
        this.isDeleteOld = isDeleteOld;
    }
}
