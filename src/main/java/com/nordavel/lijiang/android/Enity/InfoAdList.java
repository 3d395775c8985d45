/*
 * Response model whose result key fills adList, with code holding the response status.
 */
package com.nordavel.lijiang.android.Enity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class InfoAdList {
    public int code;
    @JSONField(name = "result")
    public List<InfoAd> adList;
}
