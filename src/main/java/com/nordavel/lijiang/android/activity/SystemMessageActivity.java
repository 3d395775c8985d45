/*
 * Lists system messages in a paged RecyclerView with pull-to-refresh and load-more. Every request
 * goes through getWelFareList, which posts the stored token, the current pageNo and
 * CommonUtil.pageSize to WebService.msgpushList. initData fetches the first page and builds the
 * adapter, onLoadmore appends the next page to the same list, and onRefresh resets pageNo to 1 and
 * replaces the list contents. Each reply is read as a result.list array of WelFare items.
 */
package com.nordavel.lijiang.android.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordavel.lijiang.android.Enity.WelFare;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.adapter.TzxmAdapter;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.nordavel.lijiang.android.utils.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统消息
 **/
public class SystemMessageActivity extends BaseActivity implements  View.OnClickListener, OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.activity_webview_title)
    TitleView titleView;

    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    /**
     * Stays null until the first page from initData arrives, which is why load-more and refresh
     * notify it only when it is set.
     */
    TzxmAdapter adapter;
    /**
     * One list shared by every request and handed to the adapter, so the callbacks change it in
     * place and then notify the adapter.
     */
    List<WelFare> list = new ArrayList<>();
    /**
     * One-based page number sent with each request.
     */
    int pageNo = 1;
 @Override
    public void TransmitData() {

    }
    /**
     * pageNo is read when the request is built, so callers must update it before calling.
     */
    private void getWelFareList(Success success){
        Map<String,Object> map = new HashMap<>();
        map.put("token", CommonUtil.getToken(this));
        map.put("pageNo",pageNo);
        map.put("pageSize",CommonUtil.pageSize);
        HttpUtil.Map(getBaseContext(), WebService.msgpushList,map,success);
    }
    @Override
    public void AfterViews() {
        titleView.setStyle(TitleView.STYLE_SHAPE,"系统消息");
        titleView.setRightGone(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider in the divde2 color between rows.
        recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,2, getResources().getColor(R.color.divde2)));
        refresh_layout.setOnLoadmoreListener(this);
        refresh_layout.setOnRefreshListener(this);
    }

    @Override
    public int ContentView() {
        return R.layout.activity_tzxm;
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
                JSONObject resultObject = JSON.parseObject(json).getJSONObject("result");
                list.addAll(JSON.parseArray(resultObject.getJSONArray("list").toJSONString(),WelFare.class));
                // The adapter is built only here, after the first page has been added, and is then
                // set on the RecyclerView.
                adapter = new TzxmAdapter(getBaseContext(),list);
                recyclerview.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }



    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // pageNo advances when the request is sent and goes back when it fails, so a failed
        // load-more asks for the same page again.
        pageNo += 1;
        getWelFareList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject resultObject = JSON.parseObject(json).getJSONObject("result");
                list.addAll(JSON.parseArray(resultObject.getJSONArray("list").toJSONString(),WelFare.class));
                refresh_layout.finishLoadmore();
                if (adapter!=null)
                    adapter.notifyDataSetChanged();
            }

            @Override
            public void Failure() {
                pageNo -= 1;
                refresh_layout.finishLoadmore();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reset before the request so the refresh asks for the first page, and a later load-more
        // continues from page 2.
        pageNo = 1;
        getWelFareList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject resultObject = JSON.parseObject(json).getJSONObject("result");
                // Cleared only once the reply arrives, so the old items stay in the list until
                // then, and the new page replaces them rather than being added to them.
                list.clear();
                list.addAll(JSON.parseArray(resultObject.getJSONArray("list").toJSONString(),WelFare.class));

                refresh_layout.finishRefresh();
                if (adapter!=null)
                    adapter.notifyDataSetChanged();
            }
        });

    }
}
