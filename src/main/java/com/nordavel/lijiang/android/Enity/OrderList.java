/*
 * One page of Order entries with its page number, total count and page count.
 */
package com.nordavel.lijiang.android.Enity;

import java.util.List;

public class OrderList {
    public int pageNum;
    public int total;
    public int pages;
    public List<Order> list;
}
