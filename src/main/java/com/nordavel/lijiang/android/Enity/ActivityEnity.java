/*
 * Serializable holder for a list of InfoAd entries, read and replaced through its getter and
 * setter.
 */
package com.nordavel.lijiang.android.Enity;

import java.io.Serializable;
import java.util.List;

public class ActivityEnity implements Serializable{
    List<InfoAd> list;

    public List<InfoAd> getList() {
        return list;
    }

    public void setList(List<InfoAd> list) {
        this.list = list;
    }
}
