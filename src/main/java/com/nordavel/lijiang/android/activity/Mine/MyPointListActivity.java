/*
 * Shows the user's point records as a paged list with pull-to-refresh and load-more. initData
 * requests the first page, parses it into Account objects and builds the adapter over that list.
 * onLoadmore and onRefresh then change the same list in place and tell the adapter to redraw.
 * Every request goes through getPointList, which reads the shared pageNum field when it is called,
 * so each caller sets pageNum before asking for data.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordavel.lijiang.android.Enity.Account;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.adapter.MyPointListAdapter;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.nordavel.lijiang.android.utils.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the SmartRefresh load-more and refresh listeners itself and registers itself with
 * refresh_layout in AfterViews.
 */
public class MyPointListActivity extends BaseActivity implements View.OnClickListener, OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    @BindView(R.id.activity_address_title)
    TitleView titleView;
    @BindView(R.id.activity_mypointlist_recycleview)
    RecyclerView activity_mypointlist_recycleview;

    /**
     * Stays null until the first page arrives; onLoadmore checks it to tell whether a first page
     * has loaded.
     */
    MyPointListAdapter pointListAdapter;
    /**
     * Backing list of the adapter once initData's callback has assigned it; later pages are
     * appended to or cleared from this same list.
     */
    List<Account> accounts = new ArrayList<>();
    /**
     * 1-based page number sent as pageNo; for example, after the first page and two load-mores it
     * is 3, and a refresh sets it back to 1.
     */
    int pageNum=1;

    @Override
    public int ContentView() {
        return R.layout.activity_mypointlist;
    }

    @Override
    public void AfterViews() {
        setStatusBarColor();
        titleView.setRightGone(true);
        titleView.setTitleText("积分明细");
        activity_mypointlist_recycleview.setLayoutManager(new LinearLayoutManager(mActivity));
        activity_mypointlist_recycleview.addItemDecoration(new RecycleViewDivider(
                getBaseContext(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divde)));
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

            }
        });
    }

    /**
     * Builds the request with the stored token, the current pageNum and the shared page size, then
     * posts it as a parameter map to listAccountSeq; the parsed handling is left to the given
     * callback.
     */
    private void getPointList(Success success){
        Map<String,Object> map=new HashMap<>();
        map.put("token", CommonUtil.getToken(this));
        map.put("pageNo",pageNum);
        map.put("pageSize", CommonUtil.pageSize);
        HttpUtil.Map(getBaseContext(), WebService.listAccountSeq, map,success);
    }

    @Override
    public void initData() {
        getPointList(new Success() {
            @Override
            public void Success(String json) {
                // The points response nests the rows under result.list.
                JSONObject resultObject=JSONObject.parseObject(json).getJSONObject("result");
                // Re-serialises the list node and parses it into Account objects; the field is
                // reassigned here, so the adapter created next holds this new list.
                accounts=JSONArray.parseArray(resultObject.getJSONArray("list").toJSONString(),Account.class);
                pointListAdapter = new MyPointListAdapter(accounts);
                activity_mypointlist_recycleview.setAdapter(pointListAdapter);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Until the first page has arrived there is no next page to ask for.
        if (pointListAdapter == null) {
            refresh_layout.finishLoadmore();
            return;
        }
        // Incremented before the request so getPointList sends the next page number, for example 1
        // becomes 2.
        pageNum++;
        getPointList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject resultObject=JSONObject.parseObject(json).getJSONObject("result");
                // Appends rather than replaces, so rows from earlier pages stay in place.
                accounts.addAll(JSONArray.parseArray(resultObject.getJSONArray("list").toJSONString(),Account.class));
                // Stops the load-more footer animation once the new rows are in the list.
                refresh_layout.finishLoadmore();
                if(pointListAdapter!=null){
                    pointListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reset before the request so getPointList sends pageNo 1.
        pageNum=1;
        getPointList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject resultObject=JSONObject.parseObject(json).getJSONObject("result");
                // Cleared and refilled instead of reassigned, so the adapter keeps pointing at the
                // list it shows.
                accounts.clear();
                accounts.addAll(JSONArray.parseArray(resultObject.getJSONArray("list").toJSONString(),Account.class));
                refresh_layout.finishRefresh();
                if(pointListAdapter!=null){
                    pointListAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
