/*
 * Shows one topic passed in as JSON under the "topic_json" extra: its title, header image and HTML
 * summary at the top, then a two-column grid of information items fetched ten per page from the
 * topic detail endpoint. onCreate must run initViews, then initData, then the first request,
 * because the request reads the parsed topic's id and the response handler fills the adapter
 * created in initViews. Each page result is kept in currentInfoList, which onLoadmore reads to
 * decide whether to request the next page or show a toast saying there is no more. The share
 * button builds a share dialog from the topic, and activity results are passed on to the share
 * SDK.
 */
package com.nordavel.lijiang.android.activity.info;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.umeng.socialize.UMShareAPI;
import com.nordavel.lijiang.android.Enity.InfoList;
import com.nordavel.lijiang.android.Enity.Information;
import com.nordavel.lijiang.android.Enity.Topic;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.adapter.TopicAdapter;
import com.nordavel.lijiang.android.fragment.infofrag.ShareDialogFragment;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicActivity extends AppCompatActivity implements View.OnClickListener, OnLoadmoreListener {
    @BindView(R.id.share_button)
    Button shareButton;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.back_button)
    Button backButton;
    @BindView(R.id.topic_image)
    ImageView topicImage;
    @BindView(R.id.topic_content)
    WebView topicContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    /**
     * Same list instance handed to TopicAdapter, so the adapter shows whatever setInfoList puts
     * here; it is cleared and refilled, never replaced.
     */
    private List<Information> informationList = new ArrayList<>();
    private TopicAdapter adapter;
    private Topic topic;
    /**
     * Result of the most recent page response; null until the first page arrives, and its
     * hasNextPage and nextPage drive load-more.
     */
    private InfoList.Result currentInfoList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        ButterKnife.bind(this);
        initViews();
        initData();
        // The first page is page 1, and its items replace the list (action 0).
        requestTopicDetail(1, new Success() {
            @Override
            public void Success(String json) {
                setInfoList(0, json);
            }
        });

    }

    private void initData() {
        String topicJson = getIntent().getStringExtra("topic_json");
        topic = JSONObject.parseObject(topicJson, Topic.class);
        titleText.setText(topic.getTitleText());
        Glide.with(this)
                .load(topic.getImgUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_info_default)
                        .error(R.drawable.ic_info_default)
                )
                .into(topicImage);
        // The summary is rendered as HTML, passed with a null base URL and UTF-8 encoding.
        topicContent.loadDataWithBaseURL(null, topic.getSummary(), "text/html", "UTF-8", null);
    }

    private void requestTopicDetail(int pageNum, Success success) {
        // The topic id is sent as the "level" parameter and page size is fixed at 10; the callback
        // receives the raw response text.
        int id = topic.getId();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNum);
        params.put("pageSize", 10);
        params.put("level", id);
        HttpUtil.Json(this, WebService.topicDetailUrl, JsonUtils.fromMap(params), success);
    }

    /**
     * action 0 clears the list before adding the page, and any other value appends: after page 1
     * with 10 items and page 2 with 10 items the list holds 20. The whole grid is redrawn for each
     * page.
     */
    private void setInfoList(int action, String resultJson) {
        InfoList result = JSON.parseObject(resultJson, InfoList.class);
        currentInfoList = result.result;

        if (action == 0) {
            informationList.clear();
        }
        informationList.addAll(currentInfoList.list);
        adapter.notifyDataSetChanged();
    }


    private void initViews() {
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // Only load-more is enabled; pull-down refresh is off, so page 1 is loaded once, from
        // onCreate.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(this);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The grid does not take part in nested scrolling, leaving the scrolling to its container.
        recyclerView.setNestedScrollingEnabled(false);
        // Each card uses item_topic_card; the second argument is passed as null.
        adapter = new TopicAdapter(R.layout.item_topic_card, null, informationList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.share_button:
                // The share link is the share base URL with the topic id appended directly, e.g.
                // id 42 gives the base followed by "42".
                String url = WebService.topicShareUrl + topic.getId();
                ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("share_title", topic.getTitleText());
                bundle.putString("share_url", url);
                bundle.putSerializable("share_img", topic.getImgUrl());
                shareDialogFragment.setArguments(bundle);
                // The dialog gets the title, link and image URL through its arguments under
                // share_title, share_url and share_img, and is shown with tag "share_dia".
                shareDialogFragment.show(getSupportFragmentManager(), "share_dia");
                break;
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // No page has arrived yet: there is nothing to go on from.
        if (currentInfoList == null) {
            refreshlayout.finishLoadmore();
            return;
        }
        // nextPage comes from the server's last result rather than being counted here.
        if (currentInfoList.hasNextPage) {
            requestTopicDetail(currentInfoList.nextPage, new Success() {
                @Override
                public void Success(String json) {
                    // action 1 appends the new page; the load-more spinner stops only after the
                    // response has been handled.
                    setInfoList(1, json);
                    refreshLayout.finishLoadmore();
                }
            });
        } else {
            Log.e("more_topic", "LoadMore " + currentInfoList.nextPage);
            // With no next page the spinner keeps running for 2000 ms before it stops and the
            // toast appears; the Handler is created on the UI thread, so the Runnable runs there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishLoadmore();
                    ToastUtil.showToast(TopicActivity.this, "没有更多资讯了", 0);
                }
            }, 2000);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to UMShareAPI so share flows started from the dialog receive their
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
