/*
 * Groups cart rows by merchant: one ShoppingCar entry per product under a companyId and name.
 */
package com.nordavel.lijiang.android.Enity;

import com.nordavel.lijiang.android.DataBase.ShoppingCar;

import java.util.List;

/**
 * 购物车里的一家商户 and its products. edit is the local edit mode, not part of the JSON.
 */
public class ShoppingStore {
    public int companyId;
    public String companyName;
    public List<ShoppingCar> productList;
    /**
     * Defaults to false, so a newly built store starts outside edit mode.
     */
    public boolean edit;

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public List<ShoppingCar> getProductList() {
        return productList;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
