/*
 * Shows investment-project entries in a titled, vertical list. initData posts a JSON request for
 * one page of type-2 welfare items. On success it reads result.list into WelFare objects and sets
 * a fresh TzxmAdapter on the RecyclerView. The title's back button closes the screen, and the
 * refresh layout reports load-more events to this activity.
 */
package com.nordavel.lijiang.android.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.nordavel.lijiang.android.Enity.WelFare;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.adapter.TzxmAdapter;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.nordavel.lijiang.android.utils.TitleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TzxmActivity extends BaseActivity implements View.OnClickListener, OnLoadmoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.activity_webview_title)
    TitleView titleView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    /**
     * Page number sent with each request; it starts at the first page.
     */
    int pageNo = 1;

    @Override
    public int ContentView() {
        return R.layout.activity_tzxm;
    }

    @Override
    public void TransmitData() {

    }

    /**
     * Sends type 2, the page number and the shared page size as a JSON body to the welfare
     * endpoint; the result is delivered to the given callback.
     */
    private void getWelFareList(Success success) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        map.put("pageNo", pageNo);
        map.put("pageSize", CommonUtil.pageSize);
        String json = JsonUtils.fromMap(map);
        HttpUtil.Json(getBaseContext(), WebService.welfare, json, success);
    }

    @Override
    public void AfterViews() {
        titleView.setStyle(TitleView.STYLE_SHAPE, "投资项目");
        titleView.setRightGone(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Separates items with a 10-unit white divider.
        recyclerview.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(android.R.color.white)));
        // Load-more gestures are routed to onLoadmore below.
        refresh_layout.setOnLoadmoreListener(this);
    }

    @Override
    public void initViewListener() {
        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                mActivity.finish();
            }

            @Override
            public void share() {

            }
        });
    }

    @Override
    public void initData() {
        getWelFareList(new Success() {
            @Override
            public void Success(String json) {
                // Assumes the body has a "result" object holding a "list" array; a missing level
                // would make the next call fail on null.
                JSONObject object = JSON.parseObject(json);
                JSONObject result = object.getJSONObject("result");
                JSONArray array = result.getJSONArray("list");
                List<WelFare> list = JSON.parseArray(array.toJSONString(), WelFare.class);
                // Each successful response builds a new adapter, replacing whatever list was shown
                // before.
                TzxmAdapter adapter = new TzxmAdapter(getBaseContext(), list);
                recyclerview.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }
}
