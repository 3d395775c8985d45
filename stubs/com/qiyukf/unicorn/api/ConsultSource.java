// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api): where a consultation comes from.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public String sourceUrl;
    public String sourceTitle;
    public String custom;

    public ConsultSource(String sourceUrl, String sourceTitle, String custom) {
        this.sourceUrl = sourceUrl;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
