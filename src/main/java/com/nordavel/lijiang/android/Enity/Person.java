/*
 * Read-only record of a saved traveller, Serializable so it can be passed in an intent. type and
 * cardType are stored as raw ints, and mapping them to the labels above is up to the reader.
 */
package com.nordavel.lijiang.android.Enity;

import java.io.Serializable;

/**
 * 常用旅客. Type 1 adult, else child. cardType: 1 身份证, 2 港澳通行证, 3 台湾通行证, 4 护照, 5 其他.
 */
public class Person implements Serializable {
    public int id;
    public int type;
    public String name;
    public String mobile;
    public String email;
    public int cardType;
    /**
     * idCard holds the number of whichever document cardType names, not only an identity card.
     */
    public String idCard;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public int getCardType() {
        return cardType;
    }

    public String getIdCard() {
        return idCard;
    }
}
