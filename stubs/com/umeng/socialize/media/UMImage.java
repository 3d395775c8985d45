// Stand-in for the UMeng share SDK (com.umeng.socialize): a share thumbnail, from a URL or a drawable.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private String url;
    private int resId;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public String toUrl() {
        return url;
    }

    public int getResId() {
        return resId;
    }
}
