/*
 * A mutable pair of date text and amount. The setters accept any string, so nothing here enforces
 * the date format.
 */
package com.nordavel.lijiang.android.Enity;

/**
 * Price of one calendar day (priceDate is yyyy-MM-dd).
 */
public class ProductDatePrice {
    private String priceDate;
    private double price;

    public String getPriceDate() {
        return priceDate;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
