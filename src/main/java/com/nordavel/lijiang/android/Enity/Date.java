/*
 * Pairs a date string with its weekday label and a checked flag for selection.
 */
package com.nordavel.lijiang.android.Enity;

public class Date {
    public String date;
    public String week;
    /**
     * Starts false; the constructor leaves it unset.
     */
    public boolean isChecked;


    public Date(String date, String week) {
        this.date = date;
        this.week = week;
    }
}
