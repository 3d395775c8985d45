/*
 * A single-method callback interface; implementers decide what Edit does.
 */
package com.nordavel.lijiang.android.utils;

public interface GwcHelper {
    void Edit();
}
