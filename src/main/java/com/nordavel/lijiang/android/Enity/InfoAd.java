/*
 * Plain record of one ad or activity, with public fields for the parser and getters only. When the
 * reply omits companyId it stays at the int default 0, which counts as no merchant.
 */
package com.nordavel.lijiang.android.Enity;

import java.io.Serializable;

/**
 * 广告 / 活动. A click opens addressUrl, or content when there is no url; a companyId other than
 * 0 opens that merchant instead.
 */
public class InfoAd implements Serializable {
    public int id;
    public String imageUrl;
    public String addressUrl;
    public String content;
    public int companyId;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAddressUrl() {
        return addressUrl;
    }

    public String getContent() {
        return content;
    }

    public int getCompanyId() {
        return companyId;
    }
}
