/*
 * Wraps one paged news reply, where hasNextPage tells whether nextPage should be requested.
 */
package com.nordavel.lijiang.android.Enity;

import java.util.List;

public class InfoList {

    public Result result;

    /**
     * One page of 资讯.
     */
    public static class Result {
        public int nextPage;
        public boolean hasNextPage;
        public List<Information> list;
    }
}
