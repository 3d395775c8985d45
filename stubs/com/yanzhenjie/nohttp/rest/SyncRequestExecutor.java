// Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): runs a request on the calling thread through HttpURLConnection.
package com.yanzhenjie.nohttp.rest;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public enum SyncRequestExecutor {
    INSTANCE;

    public Response<String> execute(StringRequest request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.buildUrl()).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(request.method.name());
            request.writeBody(connection);
            InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
                in.close();
            }
            // Always decoded as UTF-8 here, whatever charset the response declares; NoHttp's
            // StringRequest reads the charset from Content-Type.
            return new Response<>(out.toString("UTF-8"));
        } catch (IOException e) {
            Log.e("NoHttp", "request failed: " + request.url, e);
            return new Response<>(null);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
