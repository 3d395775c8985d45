/*
 * Shows a two-column grid of products fetched page by page, with three controls above it that set
 * the sale and price sort. initData wires the listeners and the adapter to the shared list, then
 * starts a refresh. onRefresh replaces the list with page 1 and onLoadmore appends the next page,
 * and both send the current saleSort and priceSort. Each tap in onClick changes those sort fields
 * and the control colors, then triggers a refresh, so the grid reloads from page 1 in the new
 * order.
 */
package com.nordavel.lijiang.android.fragment.Buy;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.adapter.DianPuAdapter;
import com.nordavel.lijiang.android.fragment.BaseFragment;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyProductFragment extends BaseFragment implements OnLoadmoreListener, View.OnClickListener, OnRefreshListener {
    @BindView(R.id.common_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.activity_one)
    TextView one;
    @BindColor(R.color.biaoji)
    int biaoji;
    @BindView(R.id.activity_two_tv)
    TextView two;
    @BindColor(R.color.small_T)
    int color;
    @BindView(R.id.activity_three_tv)
    TextView three;
    @BindView(R.id.activity_three_iv)
    ImageView three_iv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.activity_three)
    RelativeLayout relativeLayout;
    /**
     * Passed to DianPuAdapter once in initData; later updates change this same object in place and
     * then call notifyDataSetChanged.
     */
    private List<Product2> list;
    private DianPuAdapter dianPuAdapter;
    /**
     * Sale sort sent with each request: 0 after the reset control, then 1 and 2 by turns as the
     * sale control is tapped; a value of 0 goes with a false flag.
     */
    public int saleSort = 0;
    /**
     * Price sort sent with each request: it cycles 1, 2, 0 on taps of the price control and is set
     * to 0 by the reset control.
     */
    public int priceSort = 0;
    /**
     * Tap counters that choose the next step of each cycle; the reset control leaves them as they
     * are, so the next tap after a reset continues the cycle where it was.
     */
    public int saleIndex = 0;
    public int priceIndex = 0;
    /**
     * Page number of the last page shown. It is 1 after a refresh and goes up by one when a load
     * more's page arrives.
     */
    public int refreshCount = 1;

    @Override
    public View initViews() {
        View view = View.inflate(mContext, R.layout.fragment_buyproduct, null);
        // Fills the @BindView and @BindColor fields; initData uses them, so it must run after this
        // binding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        list = new ArrayList<>();
        dianPuAdapter = new DianPuAdapter(mContext, list);
        // Two columns; nested scrolling is turned off for the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(dianPuAdapter);
        // Triggers onRefresh with no delay, which loads page 1 for the first display.
        smartRefreshLayout.autoRefresh(0);
    }

    @Override
    public void onLoadmore(final RefreshLayout refreshlayout) {
        // Asks for the next page and counts it only once it arrives, so the first load more asks
        // for page 2 and a failed one asks for the same page again.
        Achilles.newHttp(mContext).Url(WebService.Two_ProductList)
                .addParams("pageNo", refreshCount + 1)
                .addParams("pageSize", CommonUtil.pageSize)
                .addParams("priceSort", priceSort,priceSort!=0)
                .addParams("saleSort", saleSort,saleSort!=0)
                .Heel(new Heel() {
                    @Override
                    public void Success(String json) {
                        refreshCount++;
                        // Appends after the rows already shown, so the grid grows by one page.
                        list.addAll(JsonUtils.getList(json, Product2.class));
                        dianPuAdapter.notifyDataSetChanged();
                        refreshlayout.finishLoadmore();
                    }

                    @Override
                    public void Failure() {
                        refreshlayout.finishLoadmore();
                    }
                }).Shoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_one:
                saleSort = 0;
                priceSort = 0;
                TwoChecked(false);
                ThreeChecked(false);
                three_iv.setImageResource(R.drawable.jiageicon);
                break;
            case R.id.activity_two_tv:
                // An even count gives saleSort 1 and the highlight color, an odd count gives 2 and
                // the plain color; e.g. the third tap (saleIndex 2) goes back to 1.
                if (saleIndex % 2 == 0) {
                    saleSort = 1;
                    TwoChecked(true);
                } else {
                    saleSort = 2;
                    TwoChecked(false);
                }
                saleIndex++;
                break;
            case R.id.activity_three:
                // Three-step cycle on priceIndex mod 3: 0 sets priceSort 1 with the up icon, 1
                // sets 2 with the down icon, and 2 clears it to 0 with the plain icon; e.g. the
                // fourth tap (priceIndex 3) starts again at 1.
                if (priceIndex % 3 == 0) {
                    priceSort = 1;
                    three_iv.setImageResource(R.drawable.jiageup);
                    ThreeChecked(true);
                } else if (priceIndex % 3 == 1) {
                    priceSort = 2;
                    three_iv.setImageResource(R.drawable.jiagedown);
                    ThreeChecked(true);
                } else {
                    priceSort = 0;
                    three_iv.setImageResource(R.drawable.jiageicon);
                    ThreeChecked(false);
                }
                priceIndex++;
                break;
            default:
                break;
        }
        // Every click, including an unknown id, reloads from page 1 so the grid follows the new
        // sort values.
        smartRefreshLayout.autoRefresh(0);
    }

    /**
     * Uses biaoji when checked and color otherwise; ThreeChecked does the same for the price
     * label.
     */
    public void TwoChecked(boolean isChecked) {
        if (isChecked) {
            two.setTextColor(biaoji);
        } else {
            two.setTextColor(color);
        }
    }

    public void ThreeChecked(boolean isChecked) {
        if (isChecked) {
            three.setTextColor(biaoji);
        } else {
            three.setTextColor(color);
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // Reset before the request, so a later load more asks for page 2 even if earlier load
        // mores had advanced the count.
        refreshCount = 1;
        Achilles.newHttp(mContext).Url(WebService.Two_ProductList)
                .addParams("pageNo", refreshCount)
                .addParams("pageSize", CommonUtil.pageSize)
                .addParams("priceSort", priceSort,priceSort!=0)
                .addParams("saleSort", saleSort,saleSort!=0)
                .Heel(new Heel() {
                    @Override
                    public void Success(String json) {
                        // Clearing inside the success callback keeps the old rows on screen until
                        // the new page arrives.
                        list.clear();
                        list.addAll(JsonUtils.getList(json, Product2.class));
                        dianPuAdapter.notifyDataSetChanged();
                        refreshlayout.finishRefresh();
                    }
                }).Shoot();
    }
}
