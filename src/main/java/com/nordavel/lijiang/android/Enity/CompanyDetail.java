package com.nordavel.lijiang.android.Enity;

import java.util.List;

/**
 * 商户详情.
 */
public class CompanyDetail {
    public int id;
    public int type;
    public String name;
    public String smallLogo;
    public String productDirection;  // 主营
    public String description;
    public String address;
    public String mobile;
    public int agentSize;  // 星级
    public double lat;
    public double lng;
    public List<ImageList> imageList;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSmallLogo() {
        return smallLogo;
    }

    public String getProductDirection() {
        return productDirection;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public int getAgentSize() {
        return agentSize;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public List<ImageList> getImageList() {
        return imageList;
    }
}
