/*
 * Immutable carrier of a single message string, set once by the constructor.
 */
package com.nordavel.lijiang.android.Enity;

public class EventUtil {
    public EventUtil(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    private String msg;
}
