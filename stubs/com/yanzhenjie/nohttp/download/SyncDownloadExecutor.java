// Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): downloads a file on the calling thread through HttpURLConnection, reporting progress.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public enum SyncDownloadExecutor {
    INSTANCE;

    public void execute(int what, DownloadRequest request, SimpleDownloadListener listener) {
        File folder = new File(request.fileFolder);
        File file = new File(folder, request.filename);
        File temp = new File(folder, request.filename + ".nohttp");
        HttpURLConnection connection = null;
        try {
            folder.mkdirs();
            if (request.isDeleteOld) file.delete();
            long rangeSize = request.isRange && temp.exists() ? temp.length() : 0;
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(request.method.name());
            if (rangeSize > 0) connection.setRequestProperty("Range", "bytes=" + rangeSize + "-");
            int code = connection.getResponseCode();
            if (code >= 400) throw new IOException("HTTP " + code + ": " + request.url);
            if (code != HttpURLConnection.HTTP_PARTIAL) rangeSize = 0;
            long length = connection.getContentLength();
            long allCount = length < 0 ? 0 : rangeSize + length;
            listener.onStart(what, rangeSize > 0, rangeSize, new Headers(connection.getHeaderFields()), allCount);

            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp, rangeSize > 0);
            long count = rangeSize;
            long startTime = System.currentTimeMillis();
            int lastProgress = -1;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                count += len;
                int progress = allCount > 0 ? (int) (count * 100 / allCount) : 0;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    long elapsed = Math.max(1, System.currentTimeMillis() - startTime);
                    listener.onProgress(what, progress, count, (count - rangeSize) * 1000 / elapsed);
                }
            }
            out.close();
            in.close();
            if (!temp.renameTo(file)) throw new IOException("cannot rename " + temp + " to " + file);
            listener.onFinish(what, file.getAbsolutePath());
        } catch (IOException e) {
            listener.onDownloadError(what, e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
