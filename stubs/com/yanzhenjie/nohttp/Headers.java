// Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): the response headers handed to a download listener.
package com.yanzhenjie.nohttp;

import java.util.List;
import java.util.Map;

public class Headers {
    private final Map<String, List<String>> mHeaders;

    /**
     * Holds the map but exposes no accessors.
     */
    public Headers(Map<String, List<String>> headers) {
        mHeaders = headers;
    }
}
