/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list. The tab index comes from
 * the arguments and picks the state filter sent to the server. Data loads lazily, only once the
 * view exists and the tab is visible, and later through refresh, load more, or the host activity's
 * refresh flag checked in onResume. buildList flattens each response page into header, detail and
 * footer rows held in orderList, which OrderAdapter displays. currentPageNum and totalPages from
 * the server decide whether load more asks for another page.
 */
package com.nordavel.lijiang.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordavel.lijiang.android.Enity.Order;
import com.nordavel.lijiang.android.Enity.OrderDetail;
import com.nordavel.lijiang.android.Enity.OrderList;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.MyOrdersActivity;
import com.nordavel.lijiang.android.adapter.OrderAdapter;
import com.nordavel.lijiang.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends Fragment implements OnLoadmoreListener, OnRefreshListener {
    //下拉刷新
    public static final int ACTION_REFRESH = 0;
    //上拉刷新
    public static final int ACTION_LOAD_MORE = 1;
    //当前页码数
    private int currentPageNum;
    //总页面数
    private int totalPages;


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.load_text)
    TextView loadText;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_no_order)
    LinearLayout ivNoOrder;
    private Activity mContext;
    private View rootView;
    /**
     * Tab对应的索引
     */
    private int index;
    private boolean isUiVisible;
    /**
     * Set in initData and never cleared, so lazyLoad starts the first load only once per fragment
     * instance.
     */
    private boolean dataPrepared;
    private List<OrderDetail> orderList = new ArrayList<>();
    private OrderAdapter adapter;
    /**
     * State filter for this tab, taken from states[index] in initData; 0 means no state is sent.
     */
    private int currentState;
    /**
     * 每个Tab索引对应的订单状态
     */
    private int[] states = new int[]{0, 2, 1, 2, 6, 9};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = initViews();
        lazyLoad();
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host to be MyOrdersActivity; its flag is cleared after use, so one
        // request for a refresh causes one refresh.
        MyOrdersActivity activity = (MyOrdersActivity) getActivity();
        if (activity.isShouldRefresh()) {
            refreshLayout.autoRefresh();
            activity.setShouldRefresh(false);
        }
    }

    /**
     * 记录当前fragment的UI是否可见，可见时尝试懒加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUiVisible = true;
            lazyLoad();
        } else {
            isUiVisible = false;
        }
    }

    /**
     * 懒加载：视图已创建、UI可见且数据尚未加载时才加载数据
     */
    private void lazyLoad() {
        // Called from both onCreateView and setUserVisibleHint because either may come first;
        // whichever finds the view built and the tab visible starts the load.
        if (rootView == null || !isUiVisible || dataPrepared) {
            return;
        }
        initData();
        // Clears the visibility flag after loading; dataPrepared already blocks a second load.
        isUiVisible = false;
    }


    public View initViews() {

        View view = View.inflate(mContext, R.layout.fragment_information_list, null);
        ButterKnife.bind(this, view);

        //初始化recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // initData indexes states with this value, so the arguments must exist and hold a
        // state_index from 0 to 5; the default -1 is outside that range.
        index = getArguments().getInt("state_index", -1);
        //初始化适配器
        adapter = new OrderAdapter(getActivity(), index, orderList);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
        progressBar.setVisibility(View.GONE);
        loadText.setVisibility(View.GONE);
        return view;
    }

    public void initData() {
        dataPrepared = true;
        progressBar.setVisibility(View.VISIBLE);
        loadText.setVisibility(View.VISIBLE);
        // E.g. index 2 gives state 1; indexes 1 and 3 both give state 2 and are told apart by
        // orderType in requestOrderData.
        currentState = states[index];
        requestOrderData(ACTION_REFRESH, new Success() {
            @Override
            public void Success(String json) {
                showOrderList(ACTION_REFRESH, json);
            }
        });
    }

    public void autoRefreshList() {
        refreshLayout.autoRefresh();
    }

    /**
     * 请求订单数据
     */
    private void requestOrderData(int action, Success success) {
        Map<String, Object> map = new HashMap<>();
        // State 0, used by tab 0, sends no state filter.
        if (currentState != 0) {
            map.put("state", currentState);
        }
        if (index == 1 || index == 3) {
            // Tab 1 sends orderType -1 and tab 3 sends 1, on top of their shared state 2.
            map.put("orderType", (index == 1) ? -1 : 1);
        }
        // A refresh always asks for page 1; load more asks for the page after the last one shown,
        // e.g. page 3 when currentPageNum is 2.
        map.put("pageNo", (action == ACTION_REFRESH) ? 1 : currentPageNum + 1);
        map.put("pageSize", 10);
        map.put("token", LoginActivity.getLoginToken(mContext));
        // 日志中不输出登录token
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.e("ContentValues", "requestOrderData: " + JsonUtils.fromMap(logMap));
        HttpUtil.Map(mContext, WebService.myOrdersUrl, map, success);

    }

    private void showOrderList(int action, String json) {
        progressBar.setVisibility(View.GONE);
        loadText.setVisibility(View.GONE);
        String resultJson = JsonUtils.getResultJson(json);
        OrderList page = JSONObject.parseObject(resultJson, OrderList.class);
        // The page number and page count come from the response, not from the request, so load
        // more continues from what the server actually returned.
        this.currentPageNum = page.pageNum;
        this.totalPages = page.pages;
        List<OrderDetail> list = buildList(page.list);
        // Only a refresh drops the old rows; load more appends.
        if (action == ACTION_REFRESH) {
            this.orderList.clear();
        }
        this.orderList.addAll(list);
        adapter.notifyDataSetChanged();

        // The empty view is only shown here and only hidden in onRefresh, so a load more that adds
        // rows leaves it as it was.
        if (this.orderList.size() == 0) {
            ivNoOrder.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 把每个订单拆成头部(type 1)、明细(type 2)、底部(type 3)三类条目
     */
    private List<OrderDetail> buildList(List<Order> orders) {
        List<OrderDetail> orderDetails = new ArrayList<>();
        // A null order list yields no rows.
        if (orders != null) {
            for (Order order : orders) {
                OrderDetail header = new OrderDetail();
                header.type = 1;
                // State 2 is split by order type: type 1 becomes 22 and any other type becomes 21;
                // other states pass through unchanged, e.g. state 6 stays 6.
                if (order.state == 2) {
                    header.state = order.type == 1 ? 22 : 21;
                } else {
                    header.state = order.state;
                }
                orderDetails.add(header);

                // Detail rows are the server objects themselves, updated in place with the order's
                // type and its unmapped state.
                for (OrderDetail detail : order.detailList) {
                    detail.orderType = order.type;
                    detail.type = 2;
                    detail.state = order.state;
                    orderDetails.add(detail);
                }

                OrderDetail footer = new OrderDetail();
                // The footer copies the id and times from the first detail, so each order must
                // have at least one detail.
                OrderDetail first = order.detailList.get(0);
                footer.orderId = first.orderId;
                footer.orderType = order.type;
                footer.hotelStartTime = first.hotelStartTime;
                footer.hotelEndTime = first.hotelEndTime;
                footer.carStartTime = first.carStartTime;
                footer.carEndTime = first.carEndTime;
                footer.ticketTime = first.ticketTime;
                footer.type = 3;
                if (order.state == 2) {
                    footer.state = order.type == 1 ? 22 : 21;
                } else {
                    footer.state = order.state;
                }
                orderDetails.add(footer);
            }
        }

        return orderDetails;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // E.g. with pageNum 3 of 3, no request is made and the load-more footer closes after a
        // 2000 ms delay.
        if (currentPageNum < totalPages) {
            requestOrderData(ACTION_LOAD_MORE, new Success() {
                @Override
                public void Success(String json) {
                    showOrderList(ACTION_LOAD_MORE, json);
                    refreshLayout.finishLoadmore();
                }
            });
        } else {
            refreshLayout.finishLoadmore(2000);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Hiding the empty view first lets showOrderList show it again only if the new page is
        // empty.
        ivNoOrder.setVisibility(View.GONE);
        requestOrderData(ACTION_REFRESH, new Success() {
            @Override
            public void Success(String json) {
                showOrderList(ACTION_REFRESH, json);
                refreshLayout.finishRefresh();
            }
        });
    }

}
