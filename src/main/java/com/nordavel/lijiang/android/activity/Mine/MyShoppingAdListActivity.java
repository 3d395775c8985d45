/*
 * Shows the user's shipping addresses as a paged list fetched from the server, and lets the user
 * open add and edit screens or, when opened from an order, pick an address to hand back. The list
 * addresss, the page counter pageNum and addressAdapter are shared by every callback. The first
 * load builds the adapter over the list, load-more appends the next page, and pull-to-refresh or a
 * return from a child screen clears it and reloads page 1. Child screens start with request code
 * 100, a reload needs result code 100, and picks return with result code 204.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.nordavel.lijiang.android.adapter.MyShopAddressListAdapter;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.nordavel.lijiang.android.utils.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:收货地址列表
 */
public class MyShoppingAdListActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.cyxx_addperson_btn)
    Button cyxx_addperson_btn;
    @BindView(R.id.sadd_person_btn)
    Button sadd_person_btn;
    @BindView(R.id.cyxx_havemsg_layout)
    RelativeLayout cyxx_havemsg_layout;
    @BindView(R.id.cyxx_nomsg_layout)
    RelativeLayout cyxx_nomsg_layout;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    @BindView(R.id.activity_address_title)
    TitleView titleView;
    @BindView(R.id.usertype)
    TextView usertype;
    @BindView(R.id.ll_usertype)
    LinearLayout ll_usertype;

    /**
     * Null until the first page arrives in initData, which is why the load-more, refresh and
     * reload callbacks check it before notifying.
     */
    MyShopAddressListAdapter addressAdapter;
    /**
     * 1-based page sent as pageNo; load-more raises it before requesting, while refresh and the
     * reload after a child screen reset it to 1.
     */
    private int pageNum = 1;
    /**
     * The one list the adapter is built over; every later load changes it in place so
     * notifyDataSetChanged shows the new rows.
     */
    private List<Address> addresss = new ArrayList<>();

    /**
     * Serves both as the request code for child screens and as the result code onActivityResult
     * waits for before reloading.
     */
    private int refreshCode = 100;
    /**
     * Read from the "isFromOrder" extra, default false; only when true does tapping a row return
     * that address.
     */
    private boolean isFromOrder;
    private String merchantAddress;

    @Override
    public int ContentView() {
        return R.layout.activity_spadress;
    }

    @Override
    public void TransmitData() {
        // 100 marks the merchant case (商户): the merchant row becomes visible and shows the text
        // passed in the "address1" extra. Any other value, including the default 0, leaves the
        // row as the layout has it.
        int addressType = getIntent().getIntExtra("address", 0);
        merchantAddress = getIntent().getStringExtra("address1");
        isFromOrder = getIntent().getBooleanExtra("isFromOrder", false);
        if(addressType == 100){
        //商户
            ll_usertype.setVisibility(View.VISIBLE);
            usertype.setText("商户地址:"+merchantAddress);
        }

    }

    @Override
    public void AfterViews() {
        setStatusBarColor();
        titleView.setRightGone(true);
        titleView.setRightTxtGone(false);
        titleView.setSecondTitleText("编辑");
        titleView.setTitleText("收货地址");

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divde)));

        cyxx_addperson_btn.setOnClickListener(this);
        sadd_person_btn.setOnClickListener(this);

        // Both swipe gestures go to this activity's onLoadmore and onRefresh.
        refresh_layout.setOnLoadmoreListener(this);
        refresh_layout.setOnRefreshListener(this);
    }

    @Override
    public void initViewListener() {
        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void share() {
                // Opens the edit screen with request code 100; if it finishes with result code
                // 100, onActivityResult reloads the list.
                Intent intent = new Intent(getBaseContext(), MyShoppingAdEditListActivity.class);
                startActivityForResult(intent, refreshCode);
            }
        });
        ll_usertype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Result 204 with isAddress false tells the caller the merchant row was chosen
                // rather than a list entry, so no address extra is sent.
                intent.putExtra("isAddress", false);
                setResult(204, intent);
                finish();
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
            public void Success(String message) {
                JSONObject jsonObject = JSON.parseObject(message);
                // If the response has no "result" array, getJSONArray returns null and the
                // toJSONString call throws.
                addresss.addAll(JSONArray.parseArray(jsonObject.getJSONArray("result").toJSONString(), Address.class));

                // A new adapter is built over the same list on each successful first load,
                // replacing any earlier one on the RecyclerView.
                addressAdapter = new MyShopAddressListAdapter(addresss, getBaseContext());
                recyclerView.setAdapter(addressAdapter);
                addressAdapter.setOnRecyclerViewListener(new MyShopAddressListAdapter.OnRecyclerViewListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Taps do nothing unless the screen was opened from an order; then the
                        // tapped Address goes back under "address" with isAddress true and result
                        // 204, and the screen closes.
                        if(isFromOrder){
                            Address address = addresss.get(position);
                            Intent intent = new Intent();
                            intent.putExtra("isAddress", true);
                            intent.putExtra("address", address);
                            setResult(204, intent);
                            finish();
                        }
                    }

                    @Override
                    public boolean onItemLongClick(int position) {
                        return false;
                    }
                });

                // Only this first load and the reload in onActivityResult switch between the list
                // and empty layouts; load-more and refresh leave them as they are.
                showListOrEmpty();
            }
        });
    }

    /**
     * Switches the empty and non-empty layouts, from the first page's result and from each reload
     * after a child screen.
     */
    private void showListOrEmpty() {
        if (addresss.size() == 0) {
            cyxx_havemsg_layout.setVisibility(View.GONE);
            cyxx_nomsg_layout.setVisibility(View.VISIBLE);
        } else {
            cyxx_havemsg_layout.setVisibility(View.VISIBLE);
            cyxx_nomsg_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both add buttons open the same add-address screen with request code 100, so an add
            // that finishes with result code 100 triggers a reload.
            case R.id.cyxx_addperson_btn:
                Intent intent = new Intent(getBaseContext(), AddAddressActivity.class);
                startActivityForResult(intent, refreshCode);
                break;
            case R.id.sadd_person_btn:
                intent = new Intent(getBaseContext(), AddAddressActivity.class);
                startActivityForResult(intent, refreshCode);
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Raised before the request, so from page 1 the call asks for pageNo 2 and its rows are
        // appended after the existing ones.
        pageNum++;
        getAddressList(new Success() {
            @Override
            public void Success(String message) {
                JSONObject jsonObject = JSON.parseObject(message);
                addresss.addAll(JSONArray.parseArray(jsonObject.getJSONArray("result").toJSONString(), Address.class));

                // Ends the load-more spinner once the page has been appended.
                refresh_layout.finishLoadmore();
                if (addressAdapter != null) {
                    addressAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum = 1;
        getAddressList(new Success() {
            @Override
            public void Success(String message) {
                JSONObject jsonObject = JSON.parseObject(message);
                // Cleared only after the response arrives, so the old rows stay on screen while
                // page 1 is fetched.
                addresss.clear();
                addresss.addAll(JSONArray.parseArray(jsonObject.getJSONArray("result").toJSONString(), Address.class));

                if (addressAdapter != null) {
                    addressAdapter.notifyDataSetChanged();
                }

                // Ends the refresh spinner after the adapter has been notified.
                refreshlayout.finishRefresh();
            }
        });
    }

    //查询收货地址
    private void getAddressList(Success success) {
        // The body carries the token, the current pageNum as pageNo and the shared page size; the
        // token is also appended to the URL. The response string goes to the given callback, which
        // does all parsing.
        Map<String,Object> map = new HashMap<>();
        map.put("token", CommonUtil.getToken(this));
        map.put("pageNo",pageNum);
        map.put("pageSize", CommonUtil.pageSize);
        HttpUtil.Json(getBaseContext(), CommonUtil.getAppendTokenWithUrl(this, WebService.addressList), JsonUtils.fromMap(map), success);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so any child screen finishing with 100 reloads,
        // whatever request code it was started with; other results, including cancel, leave the
        // list as it is.
        if (resultCode == refreshCode) {
            pageNum = 1;
            getAddressList(new Success() {
                @Override
                public void Success(String message) {
                    JSONObject jsonObject = JSON.parseObject(message);
                    addresss.clear();
                    addresss.addAll(JSONArray.parseArray(jsonObject.getJSONArray("result").toJSONString(), Address.class));
                    if (addressAdapter != null) {
                        addressAdapter.notifyDataSetChanged();
                    }
                    // Reapplies the empty or list layout, since an add or delete can move the
                    // count to or from zero.
                    showListOrEmpty();
                }
            });
        }
    }
}
