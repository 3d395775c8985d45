/*
 * Shows a paged list that is either more packages or more comments for the item id passed in,
 * chosen by the more_type extra. TransmitData creates the request map, which AfterViews fills with
 * the type-specific keys, so TransmitData has to run first. AfterViews then picks the adapter and
 * makes the first request. RequestServer adds pageNo and pageSize to that same map for each page
 * and appends results to the list backing the adapter. Pull-to-refresh resets to page 1, and
 * load-more advances one page.
 */
package com.nordavel.lijiang.android.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordavel.lijiang.android.Enity.PingLun;
import com.nordavel.lijiang.android.Enity.Product;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.adapter.PingLunAdapter;
import com.nordavel.lijiang.android.adapter.SrTcAdapter;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.nordavel.lijiang.android.utils.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetMoreActivity extends BaseActivity implements OnLoadmoreListener,OnRefreshListener {

    /**
     * 0 selects packages and 1 selects comments. With -1 or another value, AfterViews sets neither
     * adapter nor list.
     */
    private int more_type;
    private int id;

    private Map<String,Object> map;

    private RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;
    private List<Product> productList;
    private List<PingLun> pingLunList;

    /**
     * Counts from 1. onLoadmore raises it and onRefresh sets it back to 1.
     */
    private int pageNo = 1;

    @BindView(R.id.getmore_recy)
    RecyclerView recyclerView;
    @BindView(R.id.getmore_title)
    TitleView titleView;
    @BindView(R.id.getmore_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.no_data)
    TextView nodata;

    @Override
    public void TransmitData() {
        Intent intent = getIntent();
        more_type = intent.getIntExtra("more_type",-1);
        id = intent.getIntExtra("id",-1);

        // The map is kept across requests: put replaces pageNo and pageSize each time, while the
        // id keys added in AfterViews stay.
        map = new HashMap<>();
    }

    @Override
    public void AfterViews() {
        titleView.setRightGone(true);
        if (more_type == 0){
            titleView.setTitleText("更多套餐");
            productList = new ArrayList<>();
            adapter = new SrTcAdapter(mActivity,productList);
            // Packages are requested by "id". Comments use "companyId" with "type" 2 instead.
            map.put("id",id);
        }else if(more_type == 1){
            titleView.setTitleText("更多评论");
            pingLunList = new ArrayList<>();
            adapter = new PingLunAdapter(mActivity,pingLunList);
            map.put("companyId",id);
            map.put("type",2);
        }

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2,
                getResources().getColor(R.color.divde)));
        RequestServer();
    }

    @Override
    public void RequestServer() {


        // These overwrite the previous values in the shared map, so each request carries the
        // current page.
        map.put("pageNo",pageNo);
        map.put("pageSize", CommonUtil.pageSize);
        // Packages go through HttpUtil.Map, and comments are sent as JSON built from the same map
        // through HttpUtil.Json.
        if (more_type == 0){
            HttpUtil.Map(mActivity, WebService.Two_PackageList, map, new Success() {
                @Override
                public void Success(String s) {
                    List<Product> products = JsonUtils.getList(s,Product.class);
                    // An empty page leaves the list untouched and shows the no_data text. A
                    // non-empty page is appended and the adapter refreshed.
                    if (products.size() == 0){
                        nodata.setVisibility(View.VISIBLE);
                        nodata.setText("没有更多套餐了");
                    }else {
                        productList.addAll(products);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }else {
            HttpUtil.Json(mActivity, WebService.Two_DiscussList, JsonUtils.fromMap(map), new Success() {
                @Override
                public void Success(String s) {
                    List<PingLun> pingLuns = JsonUtils.getList(s,PingLun.class);
                    if (pingLuns.size() == 0){
                        nodata.setVisibility(View.VISIBLE);
                        nodata.setText("没有更多评论了");
                    }else {
                        pingLunList.addAll(pingLuns);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void initViewListener() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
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
    public int ContentView() {
        return R.layout.activity_getmore;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page number goes up before the request, so a page of results is appended after what
        // is already shown.
        pageNo++;
        RequestServer();

        // Called right after RequestServer returns, not from the Success callback.
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNo = 1;
        // drop the loaded pages so the first page is not appended twice
        if (productList != null) productList.clear();
        if (pingLunList != null) pingLunList.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        RequestServer();
        refreshlayout.finishRefresh();
    }
}
