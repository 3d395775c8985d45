/*
 * Shows the user's coupon history as a paged list fetched from the server. Each request sends the
 * token, page number and page size as a map and gets back a "result" object whose "list" array
 * holds the coupons. The first load in initData builds the adapter over a fresh list, load-more
 * appends the next page to it, and pull-to-refresh clears it and refills page 1; pageNum, coupons
 * and historyAdapter are the state these callbacks share.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordavel.lijiang.android.Enity.Coupon;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.adapter.MyTicketHistoryListAdapter;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.nordavel.lijiang.android.utils.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTicktHistoryListActivity extends BaseActivity implements View.OnClickListener,OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.activity_address_title)
    TitleView titleView;
    @BindView(R.id.activity_mypointlist_recycleview)
    RecyclerView activity_mypointlist_recycleview;
    @BindView(R.id.change_layout)
    LinearLayout change_layout;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;

    /**
     * Null until the first page arrives, so load-more and refresh check it before notifying.
     */
    MyTicketHistoryListAdapter historyAdapter;

    /**
     * 1-based page sent as pageNo; raised by load-more, reset to 1 by refresh.
     */
    int pageNum=1;
    List<Coupon> coupons = new ArrayList<>();

    @Override
    public int ContentView() {
        return R.layout.activity_mytickttlist;
    }

    @Override
    public void AfterViews() {
        setStatusBarColor();
        titleView.setRightGone(true);
        titleView.setRightTxtGone(true);
        titleView.setTitleText("历史优惠券");

        change_layout.setVisibility(View.GONE);
        activity_mypointlist_recycleview.setLayoutManager(new LinearLayoutManager(mActivity));
        activity_mypointlist_recycleview.addItemDecoration(new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL, 20, getResources().getColor(R.color.acbg)));

        refresh_layout.setOnLoadmoreListener(this);
        refresh_layout.setOnRefreshListener(this);
    }

    private void getCouponHistoryList(Success success){
        Map<String, Object> map = new HashMap<>();
        map.put("token", CommonUtil.getToken(this));
        map.put("pageNo", pageNum);
        map.put("pageSize", CommonUtil.pageSize);
        // Unlike the address list, the parameters go as a map to HttpUtil.Map and the token is not
        // appended to the URL; the callback receives the raw response string.
        HttpUtil.Map(getBaseContext(), WebService.couponHistoryList, map, success);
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
            }
        });
    }

    @Override
    public void initData() {
        getCouponHistoryList(new Success() {
            @Override
            public void Success(String message) {
                JSONObject object = JSONObject.parseObject(message);
                // A response without a "result" object makes getJSONObject return null, and the
                // next line then throws.
                JSONObject result = object.getJSONObject("result");

                // Replaces coupons with the parsed list and builds the adapter over it. Load-more
                // and refresh then change that same list in place.
                coupons = JSONArray.parseArray(result.getJSONArray("list").toJSONString(),Coupon.class);

                // Assigning a new list to coupons after this point would leave the adapter showing
                // the old one.
                historyAdapter = new MyTicketHistoryListAdapter(coupons);
                activity_mypointlist_recycleview.setAdapter(historyAdapter);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // From page 1 this asks for pageNo 2, whose coupons are appended after the ones shown.
        pageNum++;
        getCouponHistoryList(new Success() {
            @Override
            public void Success(String message) {
                JSONObject object = JSONObject.parseObject(message);
                JSONObject result = object.getJSONObject("result");
                coupons.addAll(JSONArray.parseArray(result.getJSONArray("list").toJSONString(),Coupon.class));

                if(historyAdapter!=null){
                    historyAdapter.notifyDataSetChanged();
                }
                // Ends the load-more spinner after the adapter has been notified.
                refreshlayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reset before the request so the call fetches the first page.
        pageNum = 1;
        getCouponHistoryList(new Success() {
            @Override
            public void Success(String message) {
                JSONObject object = JSONObject.parseObject(message);
                JSONObject result = object.getJSONObject("result");
                // Cleared in the callback, so the old coupons stay visible until page 1 has
                // arrived; no empty-state view is switched here, so an empty page 1 just shows an
                // empty list.
                coupons.clear();
                coupons.addAll(JSONArray.parseArray(result.getJSONArray("list").toJSONString(),Coupon.class));

                if(historyAdapter!=null){
                    historyAdapter.notifyDataSetChanged();
                }
                refreshlayout.finishRefresh();
            }
        });
    }
}
