package com.nordavel.lijiang.android.Web;

/**
 * HttpUtil calls this with the raw response string, and only when the code equals
 * BaseHttp.SUCCESS.
 */
public interface Success {
    void Success(String result);
}
