/*
 * One order line, built through setters and sent through its public fields. Unset fields keep 0
 * for productId or packageId and null for the text fields, so a product line can leave the package
 * id at 0 and the times null.
 */
package com.nordavel.lijiang.android.Enity;

/**
 * One line of a new order, sent as the "list" parameter.
 */
public class OrderAtt {
    public int productId;
    public int packageId;
    public String productModel;
    /**
     * Quantity for this line as an int; nothing here rejects 0 or negative values.
     */
    public int number;
    public String ticketTime;
    public String hotelStartTime;
    public String hotelEndTime;
    public String carStartTime;
    public String carEndTime;

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setTicketTime(String ticketTime) {
        this.ticketTime = ticketTime;
    }

    public void setHotelStartTime(String hotelStartTime) {
        this.hotelStartTime = hotelStartTime;
    }

    public void setHotelEndTime(String hotelEndTime) {
        this.hotelEndTime = hotelEndTime;
    }

    public void setCarStartTime(String carStartTime) {
        this.carStartTime = carStartTime;
    }

    public void setCarEndTime(String carEndTime) {
        this.carEndTime = carEndTime;
    }
}
