/*
 * Response model whose result key, named through Gson's SerializedName, fills welFareList beside
 * the status code.
 */
package com.nordavel.lijiang.android.Enity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WelFareList {
    @SerializedName("result")
    public List<WelFare> welFareList;
    public int code;
}
