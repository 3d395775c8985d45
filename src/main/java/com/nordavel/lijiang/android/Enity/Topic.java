/*
 * Four public fields with getters for one topic card: id, title text, image address and summary.
 * Nothing here validates them.
 */
package com.nordavel.lijiang.android.Enity;

/**
 * 专题. Handed to TopicActivity as a fastjson string.
 */
public class Topic {
    public int id;
    public String titleText;
    public String imgUrl;
    public String summary;

    public int getId() {
        return id;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSummary() {
        return summary;
    }
}
