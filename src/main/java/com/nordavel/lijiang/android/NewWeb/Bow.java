/*
 * Callers fill one instance through setters before a request is sent, and any value they don't set
 * keeps the default below. The class is final, so it can't be subclassed.
 */
package com.nordavel.lijiang.android.NewWeb;

import com.yanzhenjie.nohttp.RequestMethod;

/**
 * Arrow 的请求配置：地址、方式、传参类型、token、加载框与回调
 */

public final class Bow {
    private String url;
    /**
     * POST unless it is changed with setMethod.
     */
    private RequestMethod method = RequestMethod.POST;
    /**
     * Starts as BaseHttp.MAP; setType switches the parameter encoding to another BaseHttp
     * constant.
     */
    private int type = BaseHttp.MAP;
    /**
     * token and showDialog default to false, so a request sends no token and shows no dialog
     * unless these are enabled.
     */
    private boolean token;
    private boolean showDialog;
    private String titleString;
    /**
     * Stays null until setHeel is called, so a caller that expects a callback must set it.
     */
    private Heel heel;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public RequestMethod getMethod() {
        return method;
    }

    public void setMethod(RequestMethod method) {
        this.method = method;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isToken() {
        return token;
    }

    public void setToken(boolean token) {
        this.token = token;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public String getTitleString() {
        return titleString;
    }

    public void setTitleString(String titleString) {
        this.titleString = titleString;
    }

    public Heel getHeel() {
        return heel;
    }

    public void setHeel(Heel heel) {
        this.heel = heel;
    }
}
