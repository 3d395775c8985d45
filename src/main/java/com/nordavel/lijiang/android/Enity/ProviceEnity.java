/*
 * Holds a fixed code and title together with a city list that the XML parser fills by appending
 * through getCitys(). toString returns the title so that list pickers display it.
 */
package com.nordavel.lijiang.android.Enity;

import java.util.ArrayList;
import java.util.List;

/**
 * 省: code, name and its cities.
 */
public class ProviceEnity {
    private String code;
    private String title;
    private List<CityEnity> citys = new ArrayList<>();

    public ProviceEnity(String code, String title) {
        this.code = code;
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the live list, not a copy, so whatever a caller adds changes this province.
     */
    public List<CityEnity> getCitys() {
        return citys;
    }

    /**
     * The picker shows toString().
     */
    @Override
    public String toString() {
        return title;
    }
}
