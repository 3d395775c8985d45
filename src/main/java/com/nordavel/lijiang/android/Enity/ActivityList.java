/*
 * Gson fills the private field by reflection, so no setter is needed, and the getter returns null
 * when the reply has no "result".
 */
package com.nordavel.lijiang.android.Enity;

import com.google.gson.annotations.SerializedName;

/**
 * Parsed with Gson; the JSON key "result" holds the activity page.
 */
public class ActivityList {
    @SerializedName("result")
    private ActivityEnity activityEnity;

    public ActivityEnity getActivityEnity() {
        return activityEnity;
    }
}
