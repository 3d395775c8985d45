/*
 * Review data exposed through getters only. Comment extends it without adding fields, and
 * createTime stays the server's text rather than a parsed date.
 */
package com.nordavel.lijiang.android.Enity;

import java.io.Serializable;

/**
 * 评论 of a product, package, merchant or 攻略.
 */
public class PingLun implements Serializable {
    public String headPortrait;
    public String nickName;
    public String createTime;
    public String content;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
