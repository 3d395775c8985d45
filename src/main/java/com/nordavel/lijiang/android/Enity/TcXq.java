/*
 * Groups a package's info with its article count, product list and company list.
 */
package com.nordavel.lijiang.android.Enity;

import java.util.List;

public class TcXq{

    public int articleCount;
    public Product packageInfo;
    public List<Product2> productList;
    public List<Store> companyList;

}
