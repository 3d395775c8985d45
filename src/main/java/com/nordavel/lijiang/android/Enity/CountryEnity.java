/*
 * Code-and-name pair for one district with no setters, so it is fixed after construction, and
 * toString gives only the name for list adapters.
 */
package com.nordavel.lijiang.android.Enity;

/**
 * 区/县: code and name.
 */
public class CountryEnity {
    private String code;
    private String title;

    public CountryEnity(String code, String title) {
        this.code = code;
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return title;
    }
}
