package com.nordavel.lijiang.android.Enity;

/**
 * Price of one calendar day (priceDate is yyyy-MM-dd).
 */
public class ProductDatePrice {
    private String priceDate;
    private Double price;

    public String getPriceDate() {
        return priceDate;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
