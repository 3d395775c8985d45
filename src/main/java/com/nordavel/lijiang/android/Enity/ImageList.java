/*
 * Serializable, so a list of pictures can go into an intent, and each item keeps its path as the
 * reply's string.
 */
package com.nordavel.lijiang.android.Enity;

import java.io.Serializable;

/**
 * One image of a product (image) or of a merchant (imagePath).
 */
public class ImageList implements Serializable {
    public String image;
    public String imagePath;

    public String getImage() {
        return image;
    }

    public String getImagePath() {
        return imagePath;
    }
}
