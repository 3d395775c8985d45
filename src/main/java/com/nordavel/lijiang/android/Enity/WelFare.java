/*
 * One notice: a title, a creation time kept as text, and a body, all read through getters.
 */
package com.nordavel.lijiang.android.Enity;

/**
 * 福利通知 / 系统消息.
 */
public class WelFare {
    public String title;
    public String createTime;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
