// Part of the stub backend (see StubBackend): reads a multipart/form-data body into fields and files.
package com.nordavel.lijiang.stubbackend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class Multipart {
    static void parse(byte[] body, String boundary, StubBackend.Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String name = attr(headers, "name");
            if (name == null) continue;
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attr(headers, "filename") != null) {
                req.files.put(name, Arrays.copyOf(bytes, bytes.length));
            } else {
                req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(key + "=\"");
        return i < 0 ? null : headers.substring(i + key.length() + 2, headers.indexOf('"', i + key.length() + 2));
    }
}
