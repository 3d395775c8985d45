/*
 * Shows a product's comments as a list that grows one page at a time. initViews reads the product
 * id from the arguments, and initData attaches an empty list to PingLunAdapter and fetches the
 * first page. Each load-more gesture raises the page counter and fetches the next page. Every
 * response is parsed into PingLun items and appended to the same list object the adapter holds, so
 * notifyDataSetChanged shows the new rows. Pull-to-refresh is switched off, so the list only ever
 * grows.
 */
package com.nordavel.lijiang.android.fragment.ShangDiXq;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.nordavel.lijiang.android.Enity.PingLun;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.adapter.PingLunAdapter;
import com.nordavel.lijiang.android.fragment.BaseFragment;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 评价
 */
public class PingJiaFragment extends BaseFragment implements OnLoadmoreListener
{
    @BindView(R.id.fragment_shangpxq_rl)
    RecyclerView recyclerView;
    @BindView(R.id.common_refresh)
    SmartRefreshLayout smartRefreshLayout;

    //商品id
    private int productId;
    /**
     * Page number sent as pageNo. It starts at 1 for the first request and is raised before each
     * load-more request, so the second fetch asks for page 2, the third for page 3.
     */
    public int refreshCount = 1;

    /**
     * The adapter holds this same object, so rows are added to it in place; assigning a new list
     * here would leave the adapter showing the old one.
     */
    private List<PingLun> list;
    private PingLunAdapter pingLunAdapter;

    @Override
    public View initViews() {
        View view = View.inflate(mContext, R.layout.fragment_shangpxq_pj, null);
        ButterKnife.bind(this, view);
        // The arguments bundle must be set, or getArguments() returns null and this line fails; a
        // missing "productId" key reads as 0.
        productId = getArguments().getInt("productId");

        return view;
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        pingLunAdapter = new PingLunAdapter(mContext, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(pingLunAdapter);

        // Only load-more stays active, which is what keeps the list append-only.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(this);
        // Fetches the first page with refreshCount still at its starting value of 1.
        RequestServer();
    }


    @Override
    public void RequestServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("type", 2);//2产品评论
        map.put("pageNo", refreshCount);
        map.put("pageSize", CommonUtil.pageSize);
        HttpUtil.Json(mContext, WebService.Two_DiscussList, JsonUtils.fromMap(map), new Success() {
            @Override
            public void Success(String msg) {
               // Appends without clearing, so pages pile up in the order their responses arrive.
               list.addAll(JsonUtils.getList(msg, PingLun.class));
               pingLunAdapter.notifyDataSetChanged();

            }
        });
    }


    @Override
    public void onLoadmore(final RefreshLayout refreshlayout) {
        // Raised before the request is built, so it names the page after the last one asked for.
        refreshCount++;
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("type", 2);//2产品评论
        map.put("pageNo", refreshCount);
        map.put("pageSize", CommonUtil.pageSize);
        HttpUtil.Json(mContext, WebService.Two_DiscussList, JsonUtils.fromMap(map), new Success() {
            @Override
            public void Success(String msg) {
                list.addAll(JsonUtils.getList(msg, PingLun.class));
                pingLunAdapter.notifyDataSetChanged();
                // The loading indicator is ended only inside Success, after the new rows are
                // added.
                refreshlayout.finishLoadmore();
            }
        });
    }
}
