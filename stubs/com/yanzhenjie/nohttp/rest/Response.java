// Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): the result of a request; get() is null when the request failed.
package com.yanzhenjie.nohttp.rest;

public class Response<T> {
    private final T mResult;

    Response(T result) {
        mResult = result;
    }

    public T get() {
        return mResult;
    }
}
