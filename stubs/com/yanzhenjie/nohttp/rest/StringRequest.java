// Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): a request whose body is read as a string; form fields, files (multipart) or a JSON body.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gathers form fields, files or a JSON string, then puts the fields on the URL for methods without
 * a body, or writes a body to an HttpURLConnection: JSON first, else url-encoded fields, else
 * multipart with files. Fields with null values are dropped, and values become strings through
 * String.valueOf.
 */
public class StringRequest {
    private static final String BOUNDARY = "--NoHttpFormBoundary" + System.currentTimeMillis();
    final String url;
    final RequestMethod method;
    private final Map<String, String> mParams = new LinkedHashMap<>();
    private final Map<String, File> mFiles = new LinkedHashMap<>();
    private String mJsonBody;

    public StringRequest(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** 值为 null 的参数不发送 */
    public void add(Map<String, ?> params) {
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) mParams.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public void add(String key, File file) {
        mFiles.put(key, file);
    }

    public void setDefineRequestBodyForJson(String json) {
        mJsonBody = json;
    }

    /** GET 的参数拼在 url 后面 */
    String buildUrl() throws IOException {
        if (method.allowRequestBody() || mParams.isEmpty()) return url;
        return url + (url.contains("?") ? "&" : "?") + encodedParams();
    }

    void writeBody(HttpURLConnection connection) throws IOException {
        if (!method.allowRequestBody()) return;
        connection.setDoOutput(true);
        byte[] body;
        if (mJsonBody != null) {
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            body = mJsonBody.getBytes("UTF-8");
        } else if (mFiles.isEmpty()) {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            body = encodedParams().getBytes("UTF-8");
        } else {
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            writeMultipart(connection.getOutputStream());
            return;
        }
        OutputStream out = connection.getOutputStream();
        out.write(body);
        out.close();
    }

    private void writeMultipart(OutputStream outputStream) throws IOException {
        DataOutputStream out = new DataOutputStream(outputStream);
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                    + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
        }
        for (Map.Entry<String, File> entry : mFiles.entrySet()) {
            File file = entry.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                    + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                    + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            in.close();
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
        out.close();
    }

    private String encodedParams() throws IOException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : mParams.entrySet()) {
            if (builder.length() > 0) builder.append('&');
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }
}
