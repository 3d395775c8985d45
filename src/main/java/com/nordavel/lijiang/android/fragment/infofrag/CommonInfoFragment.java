/*
 * Lists news items of one category, fetched from infoListUrl one page at a time, with refresh and
 * load-more. The arguments set the mode: "id" picks the category, a non-null "search_key" turns on
 * search (no refresh, no header), and "is_headline" turns on the header layout and ad insertion.
 * Every response goes through showInfoList, which keeps the latest page result in
 * currentHeadLines. Load-more reads hasNextPage and nextPage from that result, so a next page is
 * asked for only after a page has been parsed.
 */
package com.nordavel.lijiang.android.fragment.infofrag;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordavel.lijiang.android.Enity.InfoList;
import com.nordavel.lijiang.android.Enity.Information;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.adapter.InformationAdapter;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 没有二级标题的资讯列表,头条时插入广告
 */
public class CommonInfoFragment extends InfoBaseFragment implements OnRefreshListener,OnLoadmoreListener{
    /**
     * True only for the headline tab outside search. It selects both the header layout and ad
     * insertion.
     */
    private boolean showHeader;
    /**
     * Result of the most recent response; null until the first one is parsed.
     */
    private InfoList.Result currentHeadLines;

    /**
     * The adapter holds this same object; it is cleared and refilled in place, never reassigned.
     */
    List<Information> informationList = new ArrayList<>();
    private InformationAdapter adapter;

    @Override
    public View initViews() {
        View rootView = View.inflate(mContext,R.layout.fragment_information_list,null);
        ButterKnife.bind(this,rootView);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //搜索时，阻止刷新
        boolean isSearch = (getArguments().getString("search_key") != null);
        // Search mode wins over the headline flag, so a searched headline tab shows neither header
        // nor ads.
        showHeader = !isSearch && getArguments().getBoolean("is_headline");
        refreshLayout.setEnableRefresh(!isSearch);
        // -1 stands for no header layout; the second -1 is passed to InformationAdapter as it is.
        adapter = new InformationAdapter(showHeader? R.layout.item_header : - 1, -1, informationList);
        recyclerView.setAdapter(adapter);
        return rootView;
    }

  

    @Override
    public void initData() {
        super.initData();
        // Requests page 1 for the category, filtered by searchKey when one is set.
        requestHeadline(getRequestMap(1,searchKey), new Success() {
            @Override
            public void Success(String msg) {
                hideLoadViews();
                showInfoList(ACTION_REFRESH, msg);
            }

        });

    }

    @Override
    public Map<String, Object> getRequestMap(int pageIndex, String searchKey) {
        int id = getArguments().getInt("id");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", pageIndex);
        paramsMap.put("pageSize", CommonUtil.pageSize);
        paramsMap.put("currencyClassId", id);
        // The title filter is added only when a key is given, so a normal list request carries
        // just the paging and category fields.
        if (searchKey != null){
            paramsMap.put("title", searchKey);
        }
        return paramsMap;
    }


    @Override
    public void searchBySelf(String key) {
        // Saved so that later refresh and load-more calls keep the same filter.
        searchKey = key;
        requestHeadline(getRequestMap(1, key), new Success() {
            @Override
            public void Success(String msg) {
                showInfoList(ACTION_REFRESH, msg);
            }

        });
    }

    private void requestHeadline(Map<String, Object> map, Success success) {
        HttpUtil.Json(mContext, WebService.infoListUrl, JsonUtils.fromMap(map), success);
    }


    @Override
    protected void showInfoList(int showAction, String responseJsonString) {
        super.showInfoList(showAction, responseJsonString);
        // Overwritten on every response, so nextPage always follows the latest page, and a refresh
        // moves it back to the page after page 1.
        currentHeadLines = JSON.parseObject(responseJsonString, InfoList.class).result;

        // Ads are inserted before the old rows are cleared. Either way, refresh replaces the
        // contents and load-more appends to them.
        if (showHeader) {
            List<Information> withAds = insertAdsIntoList(currentHeadLines.list);
            if (showAction == ACTION_REFRESH) {
                informationList.clear();
            }
            informationList.addAll(withAds);
        }else {
            if (showAction == ACTION_REFRESH) {
                informationList.clear();
            }
            informationList.addAll(currentHeadLines.list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override//刷新
    public void onRefresh(final RefreshLayout refreshlayout) {
        Map<String, Object> map = getRequestMap(1,searchKey);
        requestHeadline(map, new Success() {
            @Override
            public void Success(String msg) {

                showInfoList(ACTION_REFRESH, msg);
                // Ends the refresh through the field refreshLayout rather than the refreshlayout
                // argument.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override//加载更多
    public void onLoadmore(final RefreshLayout refreshlayout) {
        // Until a page has arrived there is no next page to ask for.
        if (currentHeadLines == null) {
            refreshLayout.finishLoadmore();
            return;
        }
        // For example, after page 1 reports hasNextPage with nextPage 2, the request sends pageNo
        // 2 with the current search key.
        if (currentHeadLines.hasNextPage) {
            requestHeadline(getRequestMap(currentHeadLines.nextPage,searchKey), new Success() {
                @Override
                public void Success(String msg) {
                    showInfoList(ACTION_LOAD_MORE, msg);
                    refreshLayout.finishLoadmore();
                }
            });
        } else {
            // No request is sent when the server reports no further page; onNoMoreInfo handles the
            // end of the list.
            Log.e(TAG, "nextPage:"+currentHeadLines.nextPage);
            onNoMoreInfo();
        }
    }

}
