/*
 * Shows the message hub: a row leading to system messages with an unread count, a row opening the
 * customer-service chat, and a paged list of welfare notices. initData sends two independent
 * requests, one for the counts and one for page one of the notices, which creates the adapter.
 * Pull-to-refresh and load-more reuse the shared list and pageNo counter, replacing or extending
 * the rows in place. Counts are fetched only from initData, so refreshing the list leaves the
 * badge as it was.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordavel.lijiang.android.Enity.WelFare;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.activity.SystemMessageActivity;
import com.nordavel.lijiang.android.adapter.TzxmAdapter;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.nordavel.lijiang.android.utils.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends BaseActivity implements View.OnClickListener,OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.kfxx_layout)
    LinearLayout kfxx_layout;
    @BindView(R.id.xtxx_layout)
    LinearLayout xtxx_layout;
    @BindView(R.id.activity_address_title)
    TitleView titleView;
    @BindView(R.id.xtxx_number)
    TextView xtxx_number;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.kfxx_number)
    TextView kfxx_number;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    /**
     * Created once the first page arrives; the null checks in the paging handlers cover requests
     * that finish before that.
     */
    TzxmAdapter adapter;
    /**
     * Backing list shared with the adapter and changed in place.
     */
    List<WelFare> list=new ArrayList<>();
    /**
     * Page number sent with each list request; raised by load-more, reset by refresh.
     */
    int pageNo=1;
    @Override
    public int ContentView() {
        return R.layout.activity_message;
    }

    @Override
    public void AfterViews() {
        setStatusBarColor();
        titleView.setRightGone(true);
        titleView.setRightTxtGone(true);
        titleView.setTitleText("系统消息");
        xtxx_layout.setOnClickListener(this);
        kfxx_layout.setOnClickListener(this);
        // The customer-service badge is hidden; only the system-message count is filled in.
        kfxx_number.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Draws a 20-unit divider in the acbg colour between notices.
        recyclerview.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.HORIZONTAL,20, getResources().getColor(R.color.acbg)));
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

    @Override
    public void initData() {
        // Sent before the list request and independent of it; its callback touches only the badge.
        messgCount();
        //获取福利通知消息列表
        getWelFareList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject jsonObject = JSON.parseObject(json);
                JSONObject resultObject=jsonObject.getJSONObject("result");
                // Turns result.list into WelFare objects by serialising the array and parsing it
                // again as a typed list.
                list.addAll(JSON.parseArray(resultObject.getJSONArray("list").toJSONString(),WelFare.class));
                adapter=new TzxmAdapter(getBaseContext(),list);
                recyclerview.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.xtxx_layout:
                Intent intent = new Intent(getBaseContext(), SystemMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.kfxx_layout:
                String title = "在线客服";
                // Passes an empty first argument, the same label as the title and a fixed custom
                // string to the ConsultSource used to open the Unicorn service screen.
                ConsultSource source = new ConsultSource("", "在线客服", "custom information string");
                Unicorn.openServiceActivity(this, title, source);
                break;
        }
    }

    /**
     * Sends token, pageNo and the shared page size as a form map; each caller parses result.list
     * itself.
     */
    private void getWelFareList(Success success){
        //获取福利通知消息列表
        Map<String,Object> map=new HashMap<>();
        map.put("token", CommonUtil.getToken(this));
        map.put("pageNo",pageNo);
        map.put("pageSize", CommonUtil.pageSize);
        HttpUtil.Map(getBaseContext(), WebService.msgpushList,map,success);
    }

    /**
     * Requests per-type counts; the result is an array of objects, each with a type and a num.
     */
    private void messgCount() {
        Map<String,Object> map=new HashMap<>();
        map.put("token",CommonUtil.getToken(this));
        HttpUtil.Map(getBaseContext(), WebService.mgsCount, map, new Success() {
            @Override
            public void Success(String json) {
                JSONObject jsonObj=JSON.parseObject(json);
                JSONArray jsonArray=jsonObj.getJSONArray("result");
                // Checks every entry; only type 1 sets the badge, and if it appears more than once
                // the last one wins, while with none the badge keeps its layout text.
                for(int i=0;i<jsonArray.size();i++){
                    JSONObject object=jsonArray.getJSONObject(i);
                    // Type 1 counts the unread system messages, shown on their row's badge.
                    if (object.getInteger("type").intValue() == 1) {
                        xtxx_number.setText(String.valueOf(object.getInteger("num").intValue()));
                    }
                }
            }
        });

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Raised before sending so the request asks for the next page, e.g. from 1 to 2 on the
        // first load-more.
        pageNo++;
        //获取福利通知消息列表
        getWelFareList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject jsonObject = JSON.parseObject(json);
                JSONObject resultObject=jsonObject.getJSONObject("result");
                // New notices go after the existing rows.
                list.addAll(JSON.parseArray(resultObject.getJSONArray("list").toJSONString(),WelFare.class));
                refresh_layout.finishLoadmore();
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNo=1;
        //获取福利通知消息列表
        getWelFareList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject jsonObject = JSON.parseObject(json);
                JSONObject resultObject=jsonObject.getJSONObject("result");
                // Cleared only once the response is in, so old notices stay visible while the
                // request runs.
                list.clear();
                list.addAll(JSON.parseArray(resultObject.getJSONArray("list").toJSONString(),WelFare.class));
                refresh_layout.finishRefresh();
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

}
