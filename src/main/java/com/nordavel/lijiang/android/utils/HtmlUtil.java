/*
 * Wraps an HTML fragment in a complete page for display in a WebView.
 */
package com.nordavel.lijiang.android.utils;

public class HtmlUtil {

    /**
     * 把文章内容包进完整的 html，图片宽度适配屏幕
     */
    public static String getNewContent(String content) {
        // content is inserted unchanged, so it must already be valid HTML markup.
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}body{margin:8px;word-wrap:break-word;}</style>"
                + "</head><body>" + content + "</body></html>";
    }
}
