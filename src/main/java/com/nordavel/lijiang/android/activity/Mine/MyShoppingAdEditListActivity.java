/*
 * Lists the user's shipping addresses for editing, with pull-to-refresh, load-more and two buttons
 * that open AddAddressActivity. initData appends the first page to addresss and builds the adapter
 * with this activity. onLoadmore appends the next page and onRefresh clears the list and reloads
 * page 1, both in place, so the adapter keeps the same list. Each request goes through
 * getAddressList, which reads pageNum when it is called. Leaving through the title bar's back
 * action sets refreshCode as the result code.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordavel.lijiang.android.Enity.Address;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.adapter.MyShopAddressEditListAdapter;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.nordavel.lijiang.android.utils.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyShoppingAdEditListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    @BindView(R.id.activity_address_title)
    TitleView titleView;
    @BindView(R.id.cyxx_havemsg_layout)
    RelativeLayout cyxx_havemsg_layout;
    @BindView(R.id.cyxx_nomsg_layout)
    RelativeLayout cyxx_nomsg_layout;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    @BindView(R.id.cyxx_addperson_btn)
    Button cyxx_addperson_btn;
    @BindView(R.id.sadd_person_btn)
    Button sadd_person_btn;

    /**
     * 1-based page number sent as pageNo; incremented before a load-more and reset to 1 on
     * refresh.
     */
    private int pageNum=1;
    /**
     * Created here and only ever mutated, so it stays the adapter's backing list across refreshes
     * and loads.
     */
    private List<Address> addresss = new ArrayList<>();
    MyShopAddressEditListAdapter addressAdapter;

    /**
     * Result code handed to the caller on back, so the caller's onActivityResult receives 100.
     */
    private int refreshCode=100;

    @Override
    public int ContentView() {
        return R.layout.activity_spadress;
    }

    @Override
    public void AfterViews() {
        setStatusBarColor();

        titleView.setRightGone(true);
        titleView.setRightTxtGone(true);
        titleView.setTitleText("编辑地址");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getBaseContext(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divde)));
        cyxx_addperson_btn.setOnClickListener(this);
        sadd_person_btn.setOnClickListener(this);
        refresh_layout.setOnLoadmoreListener(this);
        refresh_layout.setOnRefreshListener(this);
    }

    @Override
    public void initViewListener() {
        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                // Set before finish so the result is delivered with this activity's close.
                setResult(refreshCode);
                finish();
            }

            @Override
            public void share() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        getAddressList(new Success() {
            @Override
            public void Success(String json) {
                // Unlike the points list, this response holds the address array directly under
                // result.
                JSONObject object = JSON.parseObject(json);
                // Appended rather than assigned, keeping the field's original list object.
                addresss.addAll(JSONArray.parseArray(object.getJSONArray("result").toJSONString(), Address.class));
                // Receives this activity as well as the list.
                addressAdapter = new MyShopAddressEditListAdapter(addresss, MyShoppingAdEditListActivity.this);
                recyclerView.setAdapter(addressAdapter);
            }

        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cyxx_addperson_btn:
                // 添加新的地址信息
                Intent intent = new Intent(getBaseContext(), AddAddressActivity.class);
                // Started without a request code, so no result comes back here when the add screen
                // closes.
                startActivity(intent);
                break;

            case R.id.sadd_person_btn:
                // 添加新的地址信息
                Intent intent1 = new Intent(getBaseContext(), AddAddressActivity.class);
                startActivity(intent1);
                break;

        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before the request so getAddressList asks for the next page, for example 1
        // becomes 2.
        pageNum++;
        getAddressList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject object = JSON.parseObject(json);
                // Keeps earlier pages and adds the new rows after them.
                addresss.addAll(JSONArray.parseArray(object.getJSONArray("result").toJSONString(), Address.class));
                refresh_layout.finishLoadmore();
                if(addressAdapter!=null){
                    addressAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reset first so getAddressList sends pageNo 1.
        pageNum=1;
        getAddressList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject object = JSON.parseObject(json);
                // Cleared and refilled in the same list so the adapter's reference stays valid.
                addresss.clear();
                addresss.addAll(JSONArray.parseArray(object.getJSONArray("result").toJSONString(), Address.class));
                if(addressAdapter!=null){
                    addressAdapter.notifyDataSetChanged();
                }
                // Stops the refresh header only after the data has been replaced.
                refreshlayout.finishRefresh();
            }
        });
    }

    /**
     * Sends token, pageNo and pageSize as a JSON body, and also appends the token to the
     * addressList URL.
     */
    private void getAddressList(Success success){
        Map<String,Object> map=new HashMap<>();
        map.put("token", CommonUtil.getToken(this));
        map.put("pageNo",pageNum);
        map.put("pageSize", CommonUtil.pageSize);
        HttpUtil.Json(getBaseContext(), CommonUtil.getAppendTokenWithUrl(this,WebService.addressList), JsonUtils.fromMap(map),success);
    }


}
