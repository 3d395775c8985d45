/*
 * Shows a paged list of stores from a search service in a pull-to-refresh list, filtered by a
 * brand picked from a popup, a star-rating sort toggle and the search name held by the host
 * activity, and sent with the device location when one is known. At startup the first search
 * begins either on the first location fix or after a one-second timer, whichever comes first,
 * while the brand list for the popup loads separately. Picking a brand or toggling the sort only
 * sets fields and calls autoRefresh, so onRefresh reloads page 1, and onLoadmore appends the next
 * page. requestDbLocation, onRefresh and onLoadmore each build the same parameter map, so a new
 * filter has to be added to all three.
 */
package com.nordavel.lijiang.android.fragment.Buy;

import android.Manifest;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordavel.lijiang.android.Enity.Store;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Gou.BuyActivity;
import com.nordavel.lijiang.android.adapter.PopWindowAdapter;
import com.nordavel.lijiang.android.adapter.SrShAdapter;
import com.nordavel.lijiang.android.fragment.BaseFragment;
import com.nordavel.lijiang.android.utils.AnimationUtils;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.LocationUtils;
import com.nordavel.lijiang.android.utils.PopWindowHelper;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class BuyStoreFragment extends BaseFragment implements View.OnClickListener, OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.fragment_bs_store)
    RecyclerView recyclerView;
    @BindView(R.id.common_tv_location)
    TextView location;
    @BindView(R.id.common_tv_something)
    TextView two_somthing;
    @BindView(R.id.common_tv_star)
    TextView three_star;
    @BindView(R.id.common_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.gray_layout)
    View gray_layout;
    @BindView(R.id.no_if_product)
    TextView no_if_product;
    @BindView(R.id.relativrlayout)
    RelativeLayout relativeLayout;
    private PopupWindow secondWindow;
    private SrShAdapter srShAdapter;
    /**
     * Created once in initData and handed to the adapter; later results clear it or add to it in
     * place, never replace it, so the adapter keeps seeing the current rows.
     */
    private List<Store> list;
    // 1 until the first search has been started, either by a location fix or by the timeout
    public volatile int firstSearchState = 1;
    /**
     * Runs on the Timer's own thread, not the UI thread, and starts the first search with no
     * location if no fix has arrived within the one second it is scheduled for.
     */
    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Acts only while firstSearchState is still 1, so it does nothing if a location fix
            // already started the search.
            if (firstSearchState == 1) {
                // The timer thread and the location callback can both pass the outer check
                // together; re-checking under the same lock as the callback lets only one of them
                // set state 3 and start the search.
                synchronized (BuyStoreFragment.this) {
                    if (firstSearchState == 1) {
                        firstSearchState = 3;
                        requestDbLocation(null);
                    }
                }
            }
        }
    };
    /**
     * Page number of the last page shown. Refresh resets it to 1 and load-more asks for the next
     * one, advancing it when that page arrives.
     */
    public int refreshCount = 1;
    /**
     * Brand picked from the popup; it stays null until a pick and is sent as brandName only when
     * it is non-empty.
     */
    public String productType = null;
    /**
     * While 0, no rateSort is sent; the star button sets it to 1 or 2.
     */
    public int starSort = 0;
    /**
     * Counts star clicks, and its parity chooses the sort: the first click gives 1, the second 2,
     * the third 1 again.
     */
    private int starIndex = 0;
    /**
     * Set only by the location callback that wins the first search, so if the timer wins, refresh
     * and load-more keep sending null Lat and Lng.
     */
    private BDLocation bdLocation;

    @Override
    public View initViews() {
        View view = View.inflate(mContext, R.layout.fragment_buystore, null);
        // Fills the @BindView fields through BuyStoreFragment_ViewBinding; the views must not be
        // used before this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        two_somthing.setOnClickListener(BuyStoreFragment.this);
        three_star.setOnClickListener(BuyStoreFragment.this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        list = new ArrayList<>();
        srShAdapter = new SrShAdapter(mContext, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new RecycleViewDivider(BuyStoreFragment.this.getContext(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divde)));
        recyclerView.setAdapter(srShAdapter);
        // Without coarse location permission, no timer or location request starts and bdLocation
        // stays null, so every search sends null Lat and Lng.
        if (AndPermission.hasPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            location.setTextColor(getResources().getColor(R.color.biaoji));
            Timer timer = new Timer();
            // Fires once, 1000 ms later; a fix arriving afterwards finds state 3 and is dropped.
            timer.schedule(timerTask, 1000);
            LocationUtils.Location(mContext, new LocationUtils.Location() {
                @Override
                public void onLocation(BDLocation bdLoca) {
                    if (firstSearchState == 1) {
                        synchronized (BuyStoreFragment.this) {
                            if (firstSearchState == 1) {
                                firstSearchState = 3;
                                bdLocation = bdLoca;
                                requestDbLocation(bdLoca);
                            }
                        }
                    }
                }
            });
        } else {
            requestDbLocation(null);
        }
        // Runs whether or not permission was granted; it only fills the brand popup and does not
        // touch the store list.
        requestType();
    }

    private void requestType() {
        Achilles.newHttp(mContext).Url(WebService.Two_Sort).Heel(new Heel() {
            @Override
            public void Success(String json) {
                // Reads the string array under key "5" of the response's result object; commlist
                // is final so the item click below can look up the picked position in it.
                final List<String> commlist = JSONObject.parseArray(JSONObject.parseObject(json).getJSONObject("result").getJSONArray("5").toJSONString(), String.class);
                // Stays null until this response arrives, and the brand button does nothing until
                // then.
                secondWindow = PopWindowHelper.createWindow(mContext, commlist, new PopWindowAdapter.OnItemClick() {
                    @Override
                    public void ItemClick(PopupWindow popupWindow, int position) {
                        productType = commlist.get(position);
                        TwoChecked(true);
                        // Delay 0 starts the refresh at once, so onRefresh reloads page 1 with the
                        // new brand.
                        smartRefreshLayout.autoRefresh(0);
                        popupWindow.dismiss();
                    }

                    @Override
                    public void Cancle() {
                        // Hides the gray overlay that onClick shows when the popup opens.
                        gray_layout.setVisibility(View.GONE);
                    }
                });
            }
        }).Shoot();
    }

    /**
     * Colors the brand label as selected or plain; the shown code only calls it with true, after a
     * brand is picked.
     */
    public void TwoChecked(boolean isChecked) {
        if (isChecked) {
            two_somthing.setTextColor(getResources().getColor(R.color.biaoji));
        } else {
            two_somthing.setTextColor(getResources().getColor(R.color.big_T));
        }
    }

    /**
     * Starts the first search with refreshCount still 1; the parameter shadows the field, so the
     * Lat and Lng sent come from the argument.
     */
    public void requestDbLocation(BDLocation bdLocation) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 5);
        map.put("pageNo", refreshCount);
        map.put("pageSize", CommonUtil.pageSize);
        if (starSort != 0) map.put("rateSort", starSort);
        if (!TextUtils.isEmpty(productType)) map.put("brandName", productType);
        // Casts mContext, so this fragment must live in a BuyActivity or the cast throws
        // ClassCastException.
        if (!TextUtils.isEmpty(((BuyActivity) mContext).getSearchName()))
            map.put("name", ((BuyActivity) mContext).getSearchName());
        // A HashMap accepts null values, so Lat and Lng are always sent as keys, null when no
        // location is known.
        map.put("Lat", bdLocation != null ? bdLocation.getLatitude() : null);
        map.put("Lng", bdLocation != null ? bdLocation.getLongitude() : null);
        HttpUtil.Map(mContext, WebService.Two_Search, map, new Success() {
            @Override
            public void Success(String json) {
                // An empty result shows the no-product text and hides the list container; the
                // adapter is only notified when there are rows to show.
                list.clear();
                list.addAll(JsonUtils.getList(json, Store.class));
                if (list.size() == 0) {
                    no_if_product.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.GONE);
                } else {
                    no_if_product.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.VISIBLE);
                    srShAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_tv_something:
                if (secondWindow != null) {
                    gray_layout.setVisibility(View.VISIBLE);
                    secondWindow.getContentView().startAnimation(AnimationUtils.createInAnimation(getContext(), -50));
                    secondWindow.showAsDropDown(two_somthing);
                }
                break;
            case R.id.common_tv_star:
                // The first click sets starSort 1 with the label highlighted; the second sets 2
                // with it plain.
                if (starIndex % 2 == 0) {
                    starSort = 1;
                    threeChecked(true);
                } else if (starIndex % 2 == 1) {
                    starSort = 2;
                    threeChecked(false);
                }
                starIndex++;
                // The new sort applies from page 1 through onRefresh.
                smartRefreshLayout.autoRefresh(0);
                break;
        }
    }

    public void threeChecked(boolean isChecked) {
        if (isChecked) {
            three_star.setTextColor(getResources().getColor(R.color.biaoji));
        } else {
            three_star.setTextColor(getResources().getColor(R.color.big_T));
        }
    }

    @Override
    public void onLoadmore(final RefreshLayout refreshlayout) {
        // The page number advances only when the next page arrives, so a failed request asks for
        // the same page again.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 5);
        // After page 2 is shown, refreshCount is 2, so this asks for page 3.
        map.put("pageNo", refreshCount + 1);
        map.put("pageSize", CommonUtil.pageSize);
        if (starSort != 0) map.put("rateSort", starSort);
        if (!TextUtils.isEmpty(productType)) map.put("brandName", productType);
        if (!TextUtils.isEmpty(((BuyActivity) mContext).getSearchName()))
            map.put("name", ((BuyActivity) mContext).getSearchName());
        map.put("Lat", bdLocation != null ? bdLocation.getLatitude() : null);
        map.put("Lng", bdLocation != null ? bdLocation.getLongitude() : null);
        HttpUtil.Map(mContext, WebService.Two_Search, map, new Success() {
            @Override
            public void Success(String json) {
                refreshCount = refreshCount + 1;
                // Appends without clearing; an empty page adds nothing but still advances
                // refreshCount, so after an empty page 3 the next load asks for page 4.
                list.addAll(JsonUtils.getList(json, Store.class));
                srShAdapter.notifyDataSetChanged();
                // The load-more indicator stops here, or in Failure when the request fails.
                refreshlayout.finishLoadmore();
            }

            @Override
            public void Failure() {
                refreshlayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // Reset before the map is built so that pageNo 1 is sent and the next load-more asks for
        // page 2.
        refreshCount = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("type", 5);
        map.put("pageNo", refreshCount);
        map.put("pageSize", CommonUtil.pageSize);
        if (starSort != 0) map.put("rateSort", starSort);
        if (!TextUtils.isEmpty(productType)) map.put("brandName", productType);
        if (!TextUtils.isEmpty(((BuyActivity) mContext).getSearchName()))
            map.put("name", ((BuyActivity) mContext).getSearchName());
        map.put("Lat", bdLocation != null ? bdLocation.getLatitude() : null);
        map.put("Lng", bdLocation != null ? bdLocation.getLongitude() : null);
        HttpUtil.Map(mContext, WebService.Two_Search, map, new Success() {
            @Override
            public void Success(String json) {
                list.clear();
                list.addAll(JsonUtils.getList(json, Store.class));
                if (list.size() == 0) {
                    no_if_product.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.GONE);
                } else {
                    no_if_product.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.VISIBLE);
                    srShAdapter.notifyDataSetChanged();
                }
                refreshlayout.finishRefresh();
            }
        });
    }
}
