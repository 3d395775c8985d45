/*
 * Plain holder for one delivery address, with public fields and getters. Only isDefault has a
 * setter, so a screen can flip the default flag on an object it already holds. Because the class
 * is Serializable, every field travels with it, including the province, city and district names.
 */
package com.nordavel.lijiang.android.Enity;

import java.io.Serializable;

/**
 * 收货地址. Passed between screens as a Serializable extra.
 */
public class Address implements Serializable {
    public int id;
    public String name;
    public String mobile;
    public String provinceName;
    public String cityName;
    public String areaName;
    public String address;
    public int isDefault;  // 1 默认地址

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
