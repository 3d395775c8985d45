/*
 * Adds a list of ImageList pictures, read through imagePath, to the fields inherited from Store.
 */
package com.nordavel.lijiang.android.Enity;

import java.util.List;

/**
 * 商户详情: the merchant (Store) with its pictures.
 */
public class CompanyDetail extends Store {
    public List<ImageList> imageList;

    public List<ImageList> getImageList() {
        return imageList;
    }
}
