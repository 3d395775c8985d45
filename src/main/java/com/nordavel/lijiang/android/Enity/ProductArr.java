/*
 * Attribute entry of a package or attraction ticket inside an order detail, with its company,
 * price, count and usage times.
 */
package com.nordavel.lijiang.android.Enity;

import java.util.List;

public class ProductArr {

    public int companyId;
    public int type;
    public String imagePath;
    public String name;
    public boolean productHadUse;
    public String titleDescription;
    public List<Attribute> attributeList;
    public float presentPrice;
    public String carEndTime;
    public String carStartTime;
    public String hotelEndTime;
    public String hotelStartTime;
    public String ticketTime;
    public int num;

    @Override
    public String toString() {
        return "ProductArr{" +
                "companyId=" + companyId +
                ", type=" + type +
                ", imagePath='" + imagePath + '\'' +
                ", name='" + name + '\'' +
                ", productHadUse=" + productHadUse +
                ", titleDescription='" + titleDescription + '\'' +
                ", presentPrice=" + presentPrice +
                ", carEndTime='" + carEndTime + '\'' +
                ", carStartTime='" + carStartTime + '\'' +
                ", hotelEndTime='" + hotelEndTime + '\'' +
                ", hotelStartTime='" + hotelStartTime + '\'' +
                ", ticketTime='" + ticketTime + '\'' +
                ", num=" + num +
                '}';
    }
}
