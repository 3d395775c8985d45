/*
 * Holds one model-and-colour pair of a product and is Serializable, so a list of them can be put
 * into an intent extra.
 */
package com.nordavel.lijiang.android.Enity;

import java.io.Serializable;

/**
 * 商品属性: model (规格) and colour.
 */
public class Attribute implements Serializable {
    public String productModel;
    public String productColor;

    public String getProductModel() {
        return productModel;
    }

    public String getProductColor() {
        return productColor;
    }
}
