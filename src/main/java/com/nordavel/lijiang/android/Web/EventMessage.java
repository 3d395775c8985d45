/*
 * Immutable: the code is set once in the constructor and only read back afterwards.
 */
package com.nordavel.lijiang.android.Web;

/**
 * 微信支付结果事件，errcode 为微信返回的错误码（0 成功，-1 失败，-2 取消）
 */
public class EventMessage {
    private int errcode;

    public EventMessage(int errcode) {
        this.errcode = errcode;
    }

    public int getErrcode() {
        return errcode;
    }
}
