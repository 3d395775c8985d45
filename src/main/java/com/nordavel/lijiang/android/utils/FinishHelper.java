/*
 * A single-method callback interface; implementers decide what AdapterFinishActivity does.
 */
package com.nordavel.lijiang.android.utils;

public interface FinishHelper {
    void AdapterFinishActivity();
}
