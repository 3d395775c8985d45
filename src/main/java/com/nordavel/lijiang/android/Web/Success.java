package com.nordavel.lijiang.android.Web;

/**
 * HttpUtil calls this with the raw response string, and only when the code equals
 * BaseHttp.SUCCESS.
 */
public interface Success {
    void Success(String result);

    /**
     * HttpUtil calls this when the request fails or the server answers another code.
     */
    default void Failure() {
    }
}
