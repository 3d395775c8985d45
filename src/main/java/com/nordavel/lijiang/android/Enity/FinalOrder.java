/*
 * Carries a finished order between screens. The sender fills it through the setters, fastjson
 * turns it into a string, and the receiver parses it back through the same accessors. Property
 * names therefore act as JSON keys: renaming a getter or setter changes the key, and a string made
 * under the old name no longer fills that field. The address reuses Address, so its fields travel
 * inside the same JSON. Number fields stay 0 and object fields stay null when a key is missing.
 */
package com.nordavel.lijiang.android.Enity;

import java.util.List;

/**
 * The order as the result screens show it. Sent between screens as a fastjson string, so every
 * field has a getter and a setter.
 */
public class FinalOrder {
    private int id;
    private String buyName;
    private String buyMobile;
    /**
     * payment is a float, so an amount such as 0.1 is held only approximately, and formatting it
     * for display is left to the reader.
     */
    private float payment;
    /**
     * Total quantity of the order as an int, kept apart from the size of list.
     */
    private int actualQuantity;
    /**
     * Address is Serializable, but here fastjson writes it like every other field.
     */
    private Address orderAddress;
    /**
     * This stays null until setList is called; it holds one ListBean per ordered product or
     * package.
     */
    private List<ListBean> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBuyName() {
        return buyName;
    }

    public void setBuyName(String buyName) {
        this.buyName = buyName;
    }

    public String getBuyMobile() {
        return buyMobile;
    }

    public void setBuyMobile(String buyMobile) {
        this.buyMobile = buyMobile;
    }

    public float getPayment() {
        return payment;
    }

    public void setPayment(float payment) {
        this.payment = payment;
    }

    public int getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(int actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public Address getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(Address orderAddress) {
        this.orderAddress = orderAddress;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order detail: product or package name, use times, and for packages the hotel, car and
     * ticket store with the number of nights / days.
     */
    public static class ListBean {
        /**
         * ListBean is static, so fastjson can create it without an enclosing FinalOrder instance.
         */
        private String productName;
        private String packageName;
        /**
         * All the times are kept as strings in the server's format, and nothing here parses them
         * or checks that a start comes before its end.
         */
        private String ticketTime;
        private String hotelStartTime;
        private String hotelEndTime;
        private String carStartTime;
        private String carEndTime;
        /**
         * Store names are plain text, one per kind of service, and any of them may be null for a
         * line that has no such part.
         */
        private String hotelStore;
        private String carStore;
        private String ticketStore;
        /**
         * The counts are stored as given and are not derived from the start and end times here.
         */
        private int hotelNumber;
        private int carNumber;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getTicketTime() {
            return ticketTime;
        }

        public void setTicketTime(String ticketTime) {
            this.ticketTime = ticketTime;
        }

        public String getHotelStartTime() {
            return hotelStartTime;
        }

        public void setHotelStartTime(String hotelStartTime) {
            this.hotelStartTime = hotelStartTime;
        }

        public String getHotelEndTime() {
            return hotelEndTime;
        }

        public void setHotelEndTime(String hotelEndTime) {
            this.hotelEndTime = hotelEndTime;
        }

        public String getCarStartTime() {
            return carStartTime;
        }

        public void setCarStartTime(String carStartTime) {
            this.carStartTime = carStartTime;
        }

        public String getCarEndTime() {
            return carEndTime;
        }

        public void setCarEndTime(String carEndTime) {
            this.carEndTime = carEndTime;
        }

        public String getHotelStore() {
            return hotelStore;
        }

        public void setHotelStore(String hotelStore) {
            this.hotelStore = hotelStore;
        }

        public String getCarStore() {
            return carStore;
        }

        public void setCarStore(String carStore) {
            this.carStore = carStore;
        }

        public String getTicketStore() {
            return ticketStore;
        }

        public void setTicketStore(String ticketStore) {
            this.ticketStore = ticketStore;
        }

        public int getHotelNumber() {
            return hotelNumber;
        }

        public void setHotelNumber(int hotelNumber) {
            this.hotelNumber = hotelNumber;
        }

        public int getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(int carNumber) {
            this.carNumber = carNumber;
        }
    }
}
