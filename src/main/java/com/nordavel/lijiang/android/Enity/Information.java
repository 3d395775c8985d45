/*
 * One news list entry, filled by the parser through the public fields. The setters for id, type,
 * imageUrl, videoUrl, content and companyId let code build an entry itself, such as a type 3 ad
 * placed into the list.
 */
package com.nordavel.lijiang.android.Enity;

/**
 * 资讯 list item. Type 1 news, 2 video, 3 an ad put into the list (videoUrl then holds the ad link).
 */
public class Information {
    public int id;
    public int type;
    public String titleText;
    public String sourceText;
    /**
     * Epoch milliseconds, so new java.util.Date(dateText) gives the moment. A missing key leaves
     * 0, which is the epoch start.
     */
    public long dateText;  // 毫秒
    public String imageUrl;
    public String videoUrl;
    public String content;
    /**
     * The read and approve counts come only from the reply; no setter lets the client change them.
     */
    public int readCount;
    public int approveCount;
    /**
     * companyId stays 0 when the reply does not give one.
     */
    public int companyId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getApproveCount() {
        return approveCount;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
}
