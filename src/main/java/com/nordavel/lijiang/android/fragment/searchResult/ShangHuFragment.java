/*
 * Shows store search results. A search term posted as an EventUtil on the EventBus starts a
 * request for the first page, and load-more fetches further pages from the same endpoint.
 * initViews creates the list and adapter and registers for events, initData attaches them to the
 * views, and onDestroy unregisters. request replaces the list and resets loadMore, while
 * onLoadmore appends pages, so list, name and loadMore are state shared by both paths.
 */
package com.nordavel.lijiang.android.fragment.searchResult;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.nordavel.lijiang.android.Enity.EventUtil;
import com.nordavel.lijiang.android.Enity.Store;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.adapter.SrShAdapter;
import com.nordavel.lijiang.android.fragment.BaseFragment;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShangHuFragment extends BaseFragment implements OnLoadmoreListener {
    @BindView(R.id.fg_sr_sh_revycler)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_refresh)
    SmartRefreshLayout smartRefreshLayout;
    private SrShAdapter srShAdapter;
    private List<Store> list;
    /**
     * The last search term received from an event, reused by onLoadmore so that extra pages belong
     * to the same search.
     */
    public String name;
    /**
     * Page number of the last page shown. request() resets it to 1 and onLoadmore asks for the
     * next page, incrementing it when that page arrives. After one search and two load-mores,
     * pages 1, 2 and 3 have been shown.
     */
    public int loadMore = 1;

    @Override
    public View initViews() {
        View view = View.inflate(mContext, R.layout.fragment_sr_shanghu, null);
        ButterKnife.bind(this, view);
        // Events are received only between this registration and the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        // The adapter gets this list object, and later responses fill it in place before the
        // adapter is notified.
        srShAdapter = new SrShAdapter(mContext, list);
        return view;
    }

    @Override
    public void initData() {

        // Only load-more is offered here, so a fresh first page comes only from a new search
        // event.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2,
                getResources().getColor(R.color.divde)));
        recyclerView.setAdapter(srShAdapter);
    }

    public void request(String msg) {
        loadMore = 1;
        Achilles
                .newHttp(mContext)
                .Url(WebService.Two_Search)
                .addParams("pageNo", loadMore)
                .addParams("pageSize", CommonUtil.pageSize)
                .addParams("name", msg)
                .Heel(new Heel() {
                    @Override
                    public void Success(String json) {
                        // Every search response replaces the list, even if a load-more of the new
                        // term was sent in between.
                        list.clear();
                        list.addAll(JsonUtils.getList(json,Store.class));
                        srShAdapter.notifyDataSetChanged();
                    }
                })
                .Shoot();
    }

    /**
     * Delivered on the main thread, so the list and adapter are changed on the UI thread. Each
     * EventUtil post starts a new search with its message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(EventUtil event) {
        name = event.getMsg();
        request(event.getMsg());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initViews and stops the bus from
        // delivering events to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadmore(final RefreshLayout refreshlayout) {
        // The pageNo sent is the next page; loadMore counts it only once it arrives.
        Achilles
                .newHttp(mContext)
                .Url(WebService.Two_Search)
                .addParams("pageNo", loadMore + 1)
                .addParams("pageSize", CommonUtil.pageSize)
                .addParams("name", name, !TextUtils.isEmpty(name))
                .Heel(new Heel() {
                    @Override
                    public void Success(String json) {
                        // loadMore is counted only after a successful page, so a failed load-more
                        // is retried with the same pageNo. For example, with loadMore at 2 the
                        // request sends 3 again.
                        ++loadMore;
                        list.addAll(JsonUtils.getList(json,Store.class));
                        srShAdapter.notifyDataSetChanged();
                        // The load-more indicator is finished here, or in Failure when the request fails.
                        refreshlayout.finishLoadmore();
                    }

                    @Override
                    public void Failure() {
                        refreshlayout.finishLoadmore();
                    }
                })
                .Shoot();

    }
}
