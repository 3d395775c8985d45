package com.nordavel.lijiang.android.Enity;

/**
 * 资讯评论.
 */
public class Comment {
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
