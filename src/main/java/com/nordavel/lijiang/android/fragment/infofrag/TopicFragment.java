/*
 * Shows a paged list of topics, fetched as JSON from the topic list URL, with pull-to-refresh and
 * load-more. getRequestMap builds the parameters of each request and requestTopicList sends them.
 * The Success callback hands the JSON to showInfoList, which stores the parsed page in
 * currentTopicList and updates topicList in place. Refresh, initData and searches ask for page 1
 * and replace the list, while load-more asks for the stored nextPage and appends to it, all
 * filtered by the shared searchKey.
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
import com.nordavel.lijiang.android.Enity.Topic;
import com.nordavel.lijiang.android.Enity.TopicList;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.adapter.TopicAdapter;
import com.nordavel.lijiang.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
    话题
 */
public class TopicFragment extends InfoBaseFragment implements OnRefreshListener, OnLoadmoreListener {

    /**
     * The adapter is given this list in initViews, and showInfoList changes it in place before
     * notifying the adapter, so replacing the list with a new object would leave the adapter
     * showing the old one.
     */
    List<Topic> topicList = new ArrayList<>();
    /**
     * Holds the last parsed page. onLoadmore reads hasNextPage and nextPage from it; it stays null
     * until the first response arrives, and onLoadmore does nothing till then.
     */
    private TopicList.TopicDes currentTopicList;
    private TopicAdapter adapter;

    @Override
    public View initViews() {
        View view = View.inflate(mContext, R.layout.fragment_information_list, null);
        // Binding fills the inherited view fields, recyclerView and refreshLayout, so it must run
        // before the lines below use them.
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TopicAdapter(R.layout.item_topic, topicList, null);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);

        return view;
    }

    @Override
    public Map<String, Object> getRequestMap(int page, String searchKey) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", page);
        params.put("pageSize", 20);
        if (searchKey != null) {
            // Building the map with a non-null key turns pull-to-refresh off as a side effect, and
            // onRefresh and onLoadmore pass the same key, so it stays off; nothing here turns it
            // back on.
            refreshLayout.setEnableRefresh(false);
            params.put("themeName", searchKey);
        }
        return params;
    }

    @Override
    public void searchBySelf(String searchKey) {
        // A search always starts from page 1, and refresh and load more go on with its key.
        this.searchKey = searchKey;
        Map<String, Object> params = getRequestMap(1, searchKey);
        requestTopicList(params, new Success() {
            @Override
            public void Success(String json) {
                showInfoList(ACTION_REFRESH, json);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        Map<String, Object> params = getRequestMap(1, searchKey);

        requestTopicList(params, new Success() {
            @Override
            public void Success(String json) {
                showInfoList(ACTION_REFRESH, json);
            }
        });
    }

    private void requestTopicList(Map<String, Object> params, Success success) {
        // The map is turned into a JSON string, for example pageNo 1 and pageSize 20 with no
        // themeName when searchKey is null, and passed with the context to HttpUtil.Json for the
        // topic list URL.
        String json = JsonUtils.fromMap(params);
        HttpUtil.Json(mContext, WebService.topicListUrl, json, success);
    }

    /**
     * ACTION_REFRESH replaces the shown topics with this page; any other action appends the page to
     * them.
     */
    @Override
    protected void showInfoList(int action, String jsonData) {
        super.showInfoList(action, jsonData);

        // The page is parsed before the list changes, and its hasNextPage and nextPage values
        // drive the next onLoadmore.
        currentTopicList = JSON.parseObject(jsonData, TopicList.class).topicDes;

        if (action == ACTION_REFRESH) {
            topicList.clear();
        }
        topicList.addAll(currentTopicList.list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        Map<String, Object> params = getRequestMap(1, searchKey);
        requestTopicList(params, new Success() {
            @Override
            public void Success(String json) {
                showInfoList(ACTION_REFRESH, json);
                // The refresh indicator is finished only inside Success, after the list has been
                // updated.
                refreshLayout.finishRefresh();
            }
        });
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

        // Until a page has arrived there is no next page to ask for.
        if (currentTopicList == null) {
            refreshLayout.finishLoadmore();
            return;
        }
        // Example: after page 1 arrives with hasNextPage true and nextPage 2, this sends pageNo 2
        // with the same searchKey and appends its items.
        if (currentTopicList.hasNextPage) {
            Map<String, Object> params = getRequestMap(currentTopicList.nextPage, searchKey);
            requestTopicList(params, new Success() {
                @Override
                public void Success(String json) {
                    showInfoList(ACTION_LOAD_MORE, json);
                    refreshLayout.finishLoadmore();
                }
            });
        } else {
            // On the last page no request is sent, and onNoMoreInfo is called here instead of
            // finishLoadmore.
            Log.e(TAG, "nextPage:" + currentTopicList.nextPage);
            onNoMoreInfo();
        }

    }


}
