/*
 * Shows a goods purchase order. TransmitData parses the "product" extra into a ShoppingCar list
 * and the "data" extra into the order. AfterViews lists the products in a RecyclerView through
 * BuyTjddAdapter and fills in the delivery line. OrderId depends on finalOrder having been parsed.
 */
package com.nordavel.lijiang.android.activity.Order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.DataBase.ShoppingCar;
import com.nordavel.lijiang.android.Enity.FinalOrder;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.OrderActivity;
import com.nordavel.lijiang.android.adapter.BuyTjddAdapter;

import java.util.List;

public class BuyOrderActivity extends OrderActivity {
    RecyclerView recyclerView;
    TextView address;
    private List<ShoppingCar> buyProductList;
    private BuyTjddAdapter buyTjddAdapter;
    private FinalOrder finalOrder;


    @Override
    public int ViewStubRes() {
        return R.layout.viewstub_order_buy;
    }

    @Override
    public int OrderId() {
        return finalOrder.getId();
    }

    @Override
    public void TransmitData() {
        String json=getIntent().getStringExtra("data");
        String product=getIntent().getStringExtra("product");
        // The product list comes from its own JSON array extra, separate from the order JSON, and
        // is passed as-is to the adapter.
        buyProductList= JSONArray.parseArray(product,ShoppingCar.class);
        // Same rule as the other order screens: no_result equal to 1 means the JSON is the order,
        // anything else means it is wrapped under "result".
        if(getIntent().getIntExtra("no_result",-1)==1)
            finalOrder= JSONObject.parseObject(json, FinalOrder.class);
        else
          finalOrder= JSONObject.parseObject(json).getObject("result", FinalOrder.class);

    }

    @Override
    public void AfterViews() {
        super.AfterViews();
        recyclerView=(RecyclerView)inflate.findViewById(R.id.order_buy_recycler);
        address=(TextView)inflate.findViewById(R.id.order_buy_address);
        buyTjddAdapter=new BuyTjddAdapter(mActivity,buyProductList);
        // A LinearLayoutManager with default settings stacks the product rows vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(buyTjddAdapter);
        // A null address shows the self-pickup text. Otherwise province, city, area and street are
        // joined with no separators after "配送:".
        if(finalOrder.getOrderAddress()==null)
        address.setText("配送:用户自提");
        else
            address.setText("配送:"+finalOrder.getOrderAddress().getProvinceName()+
                    finalOrder.getOrderAddress().getCityName()+finalOrder.getOrderAddress().getAreaName()+
                    finalOrder.getOrderAddress().getAddress());
    }
}
