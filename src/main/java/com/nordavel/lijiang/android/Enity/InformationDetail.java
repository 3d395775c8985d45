/*
 * Read-only detail of one news or video item, with public fields for the parser and getters only.
 * hasHit has no setter, so a like made after loading is not reflected in this object.
 */
package com.nordavel.lijiang.android.Enity;

/**
 * 资讯详情 (news or video). hasHit: the user has already liked it.
 */
public class InformationDetail {
    public int id;
    public String titleText;
    public String sourceText;
    public long dateText;  // 毫秒
    public String contentText;
    public String imageUrl;
    public String mediaUrl;
    public boolean hasHit;

    public int getId() {
        return id;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getSourceText() {
        return sourceText;
    }

    public long getDateText() {
        return dateText;
    }

    public String getContentText() {
        return contentText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public boolean isHasHit() {
        return hasHit;
    }
}
