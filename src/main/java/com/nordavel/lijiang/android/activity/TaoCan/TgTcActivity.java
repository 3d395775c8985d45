/*
 * Shows a paged list of Product items in a RecyclerView inside a pull-to-refresh layout, filtered
 * by a type picked from a popup and sorted by price or sales. Clicking the price or count header
 * cycles its sort state and calls autoRefresh, which runs onRefresh: it resets to page 1 and
 * replaces tcList with the server result. onLoadmore fetches the next page with the same filters
 * and appends it. The popup's options come from a separate request in TransmitData. The fields
 * zhType, priceSort, saleSort and refreshCount carry the current query between both request paths.
 */
package com.nordavel.lijiang.android.activity.TaoCan;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordavel.lijiang.android.Enity.Product;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.adapter.PopWindowAdapter;
import com.nordavel.lijiang.android.adapter.SrTcAdapter;
import com.nordavel.lijiang.android.utils.AnimationUtils;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.NetWork;
import com.nordavel.lijiang.android.utils.PopWindowHelper;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.nordavel.lijiang.android.utils.RefreshTcAdapter;
import com.nordavel.lijiang.android.utils.TitleView;
import com.yanzhenjie.nohttp.tools.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TgTcActivity extends BaseActivity implements View.OnClickListener,
        RefreshTcAdapter, OnLoadmoreListener, NetWork, OnRefreshListener {

    @BindView(R.id.activity_tgtc_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.activity_tgtc_zuhe)
    LinearLayout zuhe;
    @BindView(R.id.activity_tgtc_price)
    LinearLayout price;
    @BindView(R.id.activity_tgtc_count)
    LinearLayout count;
    @BindView(R.id.activity_tgtc_tv_zuhe)
    TextView activity_tgtc_tv_zuhe;
    @BindView(R.id.activity_tgtc_tv_count)
    TextView tv_count;
    @BindView(R.id.activity_tgtc_tv_price)
    TextView tv_price;
    @BindView(R.id.activity_tgtc_iv_count)
    ImageView iv_count;
    @BindView(R.id.activity_tgtc_iv_price)
    ImageView iv_price;
    @BindView(R.id.gray_layout)
    View gray_layout;
    @BindView(R.id.no_network)
    ImageView no_network;
    @BindView(R.id.activity_tgtc_rl_tc)
    RecyclerView tc;
    @BindView(R.id.activity_tgtc_title)
    TitleView titleView;

    /**
     * Changed in place by onRefresh and onLoadmore, each followed by notifyDataSetChanged on
     * srTcAdapter, which received this list in initData.
     */
    private List<Product> tcList;
    private SrTcAdapter srTcAdapter;
    /**
     * Null until the TransmitData request succeeds; until then a click on the zuhe header does
     * nothing.
     */
    private PopupWindow zuheWindow;

    /**
     * Number of the last requested page: onRefresh sets it to 1 and each onLoadmore increments it
     * before sending, so the first load-more asks for page 2.
     */
    private int refreshCount = 1;
    /**
     * Click counters for the price and sales headers; in onClick their value modulo 3 picks the
     * next sort state.
     */
    public int priceIndex = 0;
    public int saleIndex = 0;

    /**
     * Sort codes sent with requests: 2 after the first click, 1 after the second, 0 after the
     * third, where 0 leaves the parameter out. Price and sales sorts are independent, so both may
     * be sent at once.
     */
    public int priceSort = 0;
    public int saleSort = 0;

    /**
     * Type filter picked from the popup; null or empty means no type parameter.
     */
    private String zhType = null;

    @Override
    public void AfterViews() {
        titleView.setStyle("团购套餐");
    }

    @Override
    public void TransmitData() {
        // Shows either the refresh layout or the no-network image before the popup data is
        // requested.
        JudgeNetWork();
        Achilles.newHttp(mActivity).Url(WebService.Two_Sort).Heel(new Heel() {
            @Override
            public void Success(String json) {
                JSONObject jsonObject = JSONObject.parseObject(json);
                // Takes the array of strings stored under key "8" inside result; these become the
                // popup's options in the same order.
                String zhJson = jsonObject.getJSONObject("result").getJSONArray("8").toJSONString();
                final List<String> zhList = JSONObject.parseArray(zhJson, String.class);
                zuheWindow = PopWindowHelper.createWindow(mActivity, zhList, new PopWindowAdapter.OnItemClick() {
                    @Override
                    public void ItemClick(PopupWindow popupWindow, int position) {
                        // The chosen string becomes the type filter and the header text is
                        // highlighted. autoRefresh(0) then reloads from page 1 with it.
                        zhType = zhList.get(position);
                        activity_tgtc_tv_zuhe.setTextColor(getResources().getColor(R.color.biaoji));
                        popupWindow.dismiss();
                        smartRefreshLayout.autoRefresh(0);
                    }

                    @Override
                    public void Cancle() {
                        // Hides the dim overlay that onClick shows when the popup opens.
                        gray_layout.setVisibility(View.GONE);
                    }
                });
            }
        }).Shoot();
    }

    @Override
    public void initViewListener() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        price.setOnClickListener(this);
        count.setOnClickListener(this);
        zuhe.setOnClickListener(this);
        no_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only re-checks connectivity to swap the visible view; it does not reload data
                // itself.
                JudgeNetWork();
            }
        });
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
        return R.layout.activity_tgtc;
    }

    @Override
    public void initData() {
        tcList = new ArrayList<>();
        srTcAdapter = new SrTcAdapter(mActivity, tcList);
        tc.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        tc.setNestedScrollingEnabled(false);
        tc.addItemDecoration(new RecycleViewDivider(
                getBaseContext(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divde)));
        tc.setAdapter(srTcAdapter);
        // Starts the first load at once, which runs onRefresh through the OnRefreshListener
        // registered in initViewListener.
        smartRefreshLayout.autoRefresh(0);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_tgtc_price:
                // Example: priceIndex 0 gives sort 2 with the jiageup icon, 1 gives sort 1 with
                // jiagedown, 2 gives sort 0 with the neutral icon and normal text color, and 3
                // wraps back to sort 2.
                if (priceIndex % 3 == 0) {
                    PriceChecked(true);
                    priceSort = 2;
                    iv_price.setImageResource(R.drawable.jiageup);
                } else if (priceIndex % 3 == 1) {
                    PriceChecked(true);
                    priceSort = 1;
                    iv_price.setImageResource(R.drawable.jiagedown);
                } else if (priceIndex % 3 == 2) {
                    PriceChecked(false);
                    priceSort = 0;
                    iv_price.setImageResource(R.drawable.jiageicon);
                }
                // Incremented after the branch so the next click moves to the next state; every
                // click then reloads from page 1.
                priceIndex++;
                smartRefreshLayout.autoRefresh(0);
                break;
            case R.id.activity_tgtc_zuhe:
                // Shows the dim overlay and slides the popup in below the header; skipped while
                // the option list has not arrived.
                if (zuheWindow != null) {
                    gray_layout.setVisibility(View.VISIBLE);
                    zuheWindow.getContentView().startAnimation(AnimationUtils.createInAnimation(mActivity, -50));
                    zuheWindow.showAsDropDown(zuhe);
                }
                break;
            case R.id.activity_tgtc_count:
                // Same three-state cycle as the price header, driving saleSort and the count
                // header's icon and color.
                if (saleIndex % 3 == 0) {
                    CountChecked(true);
                    saleSort = 2;
                    iv_count.setImageResource(R.drawable.jiageup);
                } else if (saleIndex % 3 == 1) {
                    CountChecked(true);
                    saleSort = 1;
                    iv_count.setImageResource(R.drawable.jiagedown);
                } else if (saleIndex % 3 == 2) {
                    CountChecked(false);
                    saleSort = 0;
                    iv_count.setImageResource(R.drawable.jiageicon);
                }
                saleIndex++;
                smartRefreshLayout.autoRefresh(0);
                break;
        }
    }


    /**
     * Highlights the price header text while a price sort is active and restores the normal color
     * when it is cleared.
     */
    public void PriceChecked(boolean isChecked) {
        if (isChecked) {
            tv_price.setTextColor(getResources().getColor(R.color.biaoji));
        } else {
            tv_price.setTextColor(getResources().getColor(R.color.big_T));
        }
    }

    /**
     * Counterpart of PriceChecked for the sales header.
     */
    public void CountChecked(boolean isChecked) {
        if (isChecked) {
            tv_count.setTextColor(getResources().getColor(R.color.biaoji));
        } else {
            tv_count.setTextColor(getResources().getColor(R.color.big_T));
        }
    }

    @Override
    public void DateRefreshTcAdapter(int Jday) {

    }

    @Override
    public void onLoadmore(final RefreshLayout refreshlayout) {
        // Moves to the next page before building the query; the filters come from the current
        // fields, so paging continues the query of the last refresh.
        refreshCount ++;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", refreshCount);
        map.put("pageSize", CommonUtil.pageSize);
        // The type key is put in every case, holding null when no type is chosen, while the sort
        // keys are added only when non-zero.
        map.put("type", TextUtils.isEmpty(zhType) ? null : zhType);
        map.put("isHot", false);
        if (priceSort != 0) {
            map.put("priceSort", priceSort);
        }
        if (saleSort != 0) {
            map.put("saleSort", saleSort);
        }

        HttpUtil.Map(mActivity, WebService.Two_startCompany, map, new Success() {
            @Override
            public void Success(String json) {
                // Appends the new page to the existing items; an empty page adds nothing but still
                // ends the load-more animation.
                tcList.addAll(JsonUtils.getList(json, Product.class));
                srTcAdapter.notifyDataSetChanged();
                refreshlayout.finishLoadmore();
            }
        });
    }

    @Override
    public void JudgeNetWork() {
        // Only toggles which view is visible; no request is made or cancelled.
        if (NetUtils.isNetworkAvailable()) {
            NetworkAvailable();
        }else {
            noNetworkAvailable();
        }
    }

    @Override
    public void NetworkAvailable() {
        smartRefreshLayout.setVisibility(View.VISIBLE);
        no_network.setVisibility(View.GONE);
    }

    @Override
    public void noNetworkAvailable() {
        smartRefreshLayout.setVisibility(View.GONE);
        no_network.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // Resets paging so a refresh after several load-mores starts over at page 1.
        refreshCount = 1;
        // A third argument to addParams passes its condition: type only when non-empty, and each
        // sort only when non-zero.
        Achilles.newHttp(mActivity).addParams("pageNo", refreshCount).addParams("pageSize", CommonUtil.pageSize)
                .addParams("isHot", false)
                .addParams("type", zhType, !TextUtils.isEmpty(zhType))
                .addParams("priceSort", priceSort, priceSort != 0)
                .addParams("saleSort", saleSort, saleSort != 0)
                .Url(WebService.Two_startCompany).Heel(new Heel() {
            @Override
            public void Success(String json) {
                // Clears before adding so the list holds only the first page of the new query.
                tcList.clear();
                tcList.addAll(JsonUtils.getList(json, Product.class));
                srTcAdapter.notifyDataSetChanged();
                refreshlayout.finishRefresh();
            }
        }).Shoot();
    }
}
