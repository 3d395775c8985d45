// Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): the request methods the app uses.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST;

    public boolean allowRequestBody() {
        return this == POST;
    }
}
