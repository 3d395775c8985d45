/*
 * Wraps the whole reply so the parser maps its "result" key onto one Product2 object.
 */
package com.nordavel.lijiang.android.Enity;

import java.io.Serializable;

/**
 * 攻略详情: the whole response; "result" is the 攻略 product with its comments.
 */
public class GongLInfo implements Serializable {
    public Product2 result;
}
