package com.nordavel.lijiang.android.NewWeb;

public interface Heel {
    /**
     * Arrow passes the raw response body here when code equals BaseHttp.SUCCESS.
     */
    void Success(String result);

    /**
     * Arrow calls this when the request fails or the server answers another code.
     */
    default void Failure() {
    }
}
