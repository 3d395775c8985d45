/*
 * One city with its code and name, plus a district list that starts empty and is filled through
 * the live list that getCitys() returns. toString gives only the name, so an ArrayAdapter shows it
 * without a custom view.
 */
package com.nordavel.lijiang.android.Enity;

import java.util.ArrayList;
import java.util.List;

/**
 * 市: code, name and its districts (getCitys() gives the districts).
 */
public class CityEnity {
    private String code;
    private String title;
    private List<CountryEnity> citys = new ArrayList<>();

    public CityEnity(String code, String title) {
        this.code = code;
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public List<CountryEnity> getCitys() {
        return citys;
    }

    @Override
    public String toString() {
        return title;
    }
}
