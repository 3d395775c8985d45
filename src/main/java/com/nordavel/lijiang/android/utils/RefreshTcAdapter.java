/*
 * Callback contract asking an implementer to refresh for a given day value.
 */
package com.nordavel.lijiang.android.utils;

public interface RefreshTcAdapter {
    void DateRefreshTcAdapter(int day);
}
