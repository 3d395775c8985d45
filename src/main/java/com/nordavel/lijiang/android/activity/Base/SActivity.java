/*
 * Abstract activity that shows a paged, filterable list of Store records from the Two_Search
 * endpoint, while subclasses supply type(), labels, visibility flags and the right-hand icon.
 * TransmitData builds the list and adapter and picks the category key. initData attaches the
 * adapter and starts LocationAndDistance, where a location fix and a one-second timer race so that
 * only one first page request is sent. Filter taps (brand popup, price, rating) update the shared
 * sort and brand fields and call autoRefresh, which reaches onRefresh, and onLoadmore appends
 * further pages. Every request reads refreshCount as its page number, plus BdLocation and
 * search_name.
 */
package com.nordavel.lijiang.android.activity.Base;

import android.Manifest;
import android.content.Intent;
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
import com.nordavel.lijiang.android.activity.SearchActivity;
import com.nordavel.lijiang.android.adapter.FjspAdapter;
import com.nordavel.lijiang.android.adapter.PopWindowAdapter;
import com.nordavel.lijiang.android.utils.AnimationUtils;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.LocationUtils;
import com.nordavel.lijiang.android.utils.NetWork;
import com.nordavel.lijiang.android.utils.PopWindowHelper;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.yanzhenjie.nohttp.tools.NetUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public abstract class SActivity extends BaseActivity implements OnLoadmoreListener,
        View.OnClickListener, NetWork, OnRefreshListener {
    @BindView(R.id.xml_common_search_back)
    ImageView back;
    @BindView(R.id.xml_common_search_right)
    ImageView right;
    @BindView(R.id.common_ll)
    LinearLayout linearLayout;
    @BindView(R.id.common_tv_location)
    TextView tv_one;
    @BindView(R.id.common_tv_something)
    TextView tv_two;
    @BindView(R.id.common_tv_price)
    TextView tv_three;
    @BindView(R.id.common_tv_star)
    TextView tv_four;
    @BindView(R.id.xml_common_search_rl)
    RecyclerView recyclerView;
    @BindView(R.id.xml_common_tv_search)
    TextView tv_search;
    @BindView(R.id.common_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.common_price)
    LinearLayout common_price;
    @BindView(R.id.common_star)
    LinearLayout common_star;
    @BindView(R.id.no_network)
    ImageView no_network;
    @BindView(R.id.no_if_product)
    TextView no_if_product;
    @BindView(R.id.xml_common_price)
    ImageView xml_common_price;
    @BindView(R.id.gray_layout)
    View gray_layout;

    /**
     * Page number of the last page asked for; requestDbLocation and onRefresh reset it to 1, and
     * onLoadmore increments it.
     */
    private int refreshCount = 0;
    /**
     * Name filter from the search screen, set only by onActivityResult; sent as "name" only when
     * non-empty.
     */
    private String search_name = null;
    /**
     * The adapter is built on this same instance, so every path mutates it in place with
     * clear/addAll rather than replacing it.
     */
    public List<Store> list;
    public RecyclerView.Adapter fjspAdapter;
    /**
     * Brand picker, null until requestType's response arrives; until then the brand row ignores
     * taps.
     */
    private PopupWindow secondWindow;
    /**
     * Location fix stored only by the location callback that wins the race with timerTask; reused
     * by onRefresh, onLoadmore and the search result.
     */
    private BDLocation BdLocation;
    /**
     * Category key as text, used to pick the brand array out of the Two_Sort response; stays null
     * when type() is not 1, 2, 3, 4 or 6.
     */
    public String StringType = null;
    /**
     * Guard for the first page request: 1 until either the timer or the location callback claims
     * it and sets 3. Volatile plus the second check inside the lock lets only one of them call
     * requestDbLocation.
     */
    private volatile int isOne = 1;
    /**
     * Fallback run one second after LocationAndDistance schedules it: if no fix has claimed the
     * guard yet, the first page loads without coordinates and a later fix is ignored.
     */
    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (isOne == 1) {
                synchronized (SActivity.this) {
                    if (isOne == 1) {
                        isOne = 3;
                        requestDbLocation(null);
                    }
                }
            }
        }
    };

    @Override
    public int ContentView() {
        return R.layout.common_search;
    }

    @Override
    public void TransmitData() {
        list = new ArrayList<>();
        // Every listed branch creates the same FjspAdapter; only StringType differs, being the
        // type number as text, e.g. type() 4 gives "4".
        if (type() == 1) {
            fjspAdapter = new FjspAdapter(mActivity, list);
            StringType = "1";
        } else if (type() == 3) {
            fjspAdapter = new FjspAdapter(mActivity, list);
            StringType = "3";
        } else if (type() == 4) {
            fjspAdapter = new FjspAdapter(mActivity, list);
            StringType = "4";
        } else if (type() == 6) {
            fjspAdapter = new FjspAdapter(mActivity, list);
            StringType = "6";
        } else if (type() == 2) {
            fjspAdapter = new FjspAdapter(mActivity, list);
            StringType = "2";
        }
        // Only switches between the no-network image and the list; it sends no request itself.
        JudgeNetWork();
    }

    /**
     * With coarse-location permission it highlights the location label, arms the one-second
     * fallback and asks LocationUtils for a fix, and whichever finishes first sends the first
     * request. Without permission the first page loads at once with no coordinates. The brand list
     * is requested in both cases.
     */
    public void LocationAndDistance() {
        if (AndPermission.hasPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            tv_one.setTextColor(getResources().getColor(R.color.biaoji));
            Timer timer = new Timer();
            timer.schedule(timerTask, 1000);
            LocationUtils.Location(mActivity, new LocationUtils.Location() {
                @Override
                public void onLocation(BDLocation bdLocation) {
                    // Same double-checked guard as timerTask: if the timer already fired, isOne is
                    // 3 and this fix is dropped without being stored in BdLocation.
                    if (isOne == 1) {
                        synchronized (SActivity.this) {
                            if (isOne == 1) {
                                isOne = 3;
                                BdLocation = bdLocation;
                                requestDbLocation(bdLocation);
                            }
                        }
                    }
                }
            });
        } else {
            requestDbLocation(null);
        }
        requestType();
    }

    /**
     * Loads brand names for the popup. The response's "result" object holds one array per category
     * key; e.g. with StringType "3" the array under key "3" becomes the popup's list.
     */
    public void requestType() {
        Achilles.newHttp(mActivity)
                .Url(WebService.Two_Sort)
                .Heel(new Heel() {
                    @Override
                    public void Success(String json) {
                        final JSONObject result = JSONObject.parseObject(json).getJSONObject("result");
                        final List<String> commlist = JSONObject
                                .parseArray(result
                                        .getJSONArray(StringType)
                                        .toJSONString(), String.class);
                        secondWindow = PopWindowHelper.createWindow(mActivity, commlist, new PopWindowAdapter.OnItemClick() {
                            @Override
                            public void ItemClick(PopupWindow popupWindow, int position) {
                                // Choosing a brand sets the brandName filter and highlights the
                                // brand label; autoRefresh(0) then starts a refresh at once,
                                // reaching onRefresh, which reloads page 1 with the new filter.
                                productType = commlist.get(position);
                                TwoChecked(true);
                                popupWindow.dismiss();
                                smartRefreshLayout.autoRefresh(0);
                            }

                            @Override
                            public void Cancle() {
                                gray_layout.setVisibility(View.GONE);
                            }
                        });
                    }
                })
                .Shoot();
    }

    /**
     * Filter state read by every request: productType goes out as brandName, priceSort and
     * starSort as priceSort and rateSort, each left out while null/empty or 0. The index fields
     * count taps to cycle the sort buttons.
     */
    public String productType = null;
    public int priceIndex = 0;
    public int starIndex = 0;
    public int priceSort = 0;
    public int starSort = 0;

    /**
     * Replaces the whole list with one page. A null location puts null Lat/Lng values into the
     * map. Like onRefresh it restarts at page 1.
     */
    public void requestDbLocation(BDLocation bdLocation) {
        refreshCount = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("type", type());
        map.put("pageNo", refreshCount);
        map.put("pageSize", CommonUtil.pageSize);
        if (priceSort != 0) {
            map.put("priceSort", priceSort);
        }
        if (starSort != 0) {
            map.put("rateSort", starSort);
        }
        if (!TextUtils.isEmpty(productType)) {
            map.put("brandName", productType);
        }
        if (!TextUtils.isEmpty(search_name)) {
            map.put("name", search_name);
        }
        map.put("Lat", bdLocation != null ? bdLocation.getLatitude() : null);
        map.put("Lng", bdLocation != null ? bdLocation.getLongitude() : null);
        HttpUtil.Map(mActivity, WebService.Two_Search, map, new Success() {
            @Override
            public void Success(String json) {
                list.clear();
                list.addAll(JsonUtils.getList(json, Store.class));
                // An empty result shows the no-product message and hides the refresh layout; a
                // non-empty one reverses that and redraws the list.
                if (list.size() == 0) {
                    no_if_product.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    no_if_product.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    fjspAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void AfterViews() {
        // IsShowTwo controls the brand row, but TwoText is set either way, so a hidden row still
        // carries its label.
        if (IsShowTwo()) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        tv_two.setText(TwoText());
        if (IsShowThree()) {
            common_price.setVisibility(View.VISIBLE);
            tv_three.setText(ThreeText());
        } else {
            common_price.setVisibility(View.GONE);
        }
        right.setImageResource(RightIcon());
    }

    @Override
    public void initViewListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RightListener();
            }
        });
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dims the screen with gray_layout, slides the popup in from an offset of -50 and
                // anchors it under the brand row.
                if (secondWindow != null) {
                    gray_layout.setVisibility(View.VISIBLE);
                    secondWindow.getContentView().startAnimation(AnimationUtils.createInAnimation(mActivity, -50));
                    secondWindow.showAsDropDown(linearLayout);
                }
            }
        });
        common_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap steps a three-state cycle on priceIndex: 0 sends priceSort 2 with the
                // up icon, 1 sends priceSort 1 with the down icon, 2 clears the sort and restores
                // the plain icon. E.g. four taps give 2, 1, 0, 2.
                if (priceIndex % 3 == 0) {
                    ThreeChecked(true);
                    priceSort = 2;
                    xml_common_price.setImageResource(R.drawable.jiageup);
                } else if (priceIndex % 3 == 1) {
                    ThreeChecked(true);
                    priceSort = 1;
                    xml_common_price.setImageResource(R.drawable.jiagedown);
                } else if (priceIndex % 3 == 2) {
                    ThreeChecked(false);
                    priceSort = 0;
                    xml_common_price.setImageResource(R.drawable.jiageicon);
                }
                priceIndex++;
                smartRefreshLayout.autoRefresh(0);
            }
        });
        common_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rating toggles between rateSort 1 (label highlighted) and 2 (label plain); once
                // tapped it never returns to 0, so rateSort is sent on every later request.
                if (starIndex % 2 == 0) {
                    starSort = 1;
                    FourChecked(true);
                } else if (starIndex % 2 == 1) {
                    starSort = 2;
                    FourChecked(false);
                }
                starIndex++;
                smartRefreshLayout.autoRefresh(0);
            }
        });
        no_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only re-checks connectivity and toggles visibility; it sends no request.
                JudgeNetWork();
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search runs in SearchActivity under request code 100, with the category passed
                // along; the chosen name comes back through onActivityResult with result code 206.
                Intent intent = new Intent(mActivity, SearchActivity.class);
                intent.putExtra("code", 100);
                intent.putExtra("type", type());
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData() {
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getBaseContext(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divde)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setNestedScrollingEnabled(false);
        // fjspAdapter comes from TransmitData, so that has to have run before this line for the
        // list to get an adapter.
        recyclerView.setAdapter(fjspAdapter);
        LocationAndDistance();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Appends the next page to the list rather than replacing it, with onRefresh's filters.
     */
    @Override
    public void onLoadmore(final RefreshLayout refreshlayout) {
        // The page number rises before the request: after a refresh (page 1), two load-mores ask
        // for pages 2 and 3.
        refreshCount++;
        Map<String, Object> map = new HashMap<>();
        map.put("type", type());
        map.put("pageNo", refreshCount);
        map.put("pageSize", CommonUtil.pageSize);
        if (priceSort != 0) {
            map.put("priceSort", priceSort);
        }
        if (starSort != 0) {
            map.put("rateSort", starSort);
        }
        if (!TextUtils.isEmpty(productType)) {
            map.put("brandName", productType);
        }
        if (!TextUtils.isEmpty(search_name)) {
            map.put("name", search_name);
        }
        // Reads the stored fix, not a parameter; null when permission was missing or the timer won
        // the race, so later pages then also go without coordinates.
        map.put("Lat", BdLocation != null ? BdLocation.getLatitude() : null);
        map.put("Lng", BdLocation != null ? BdLocation.getLongitude() : null);
        HttpUtil.Map(mActivity, WebService.Two_Search, map, new Success() {
            @Override
            public void Success(String json) {
                // Appends without clearing and without the empty-result check, so an empty last
                // page just adds nothing.
                list.addAll(JsonUtils.getList(json, Store.class));
                fjspAdapter.notifyDataSetChanged();
                refreshlayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // Same request as requestDbLocation, but driven by the refresh layout, using the stored
        // BdLocation, and closing the refresh indicator once the response arrives.
        refreshCount = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("type", type());
        map.put("pageNo", refreshCount);
        map.put("pageSize", CommonUtil.pageSize);
        if (priceSort != 0) {
            map.put("priceSort", priceSort);
        }
        if (starSort != 0) {
            map.put("rateSort", starSort);
        }
        if (!TextUtils.isEmpty(productType)) {
            map.put("brandName", productType);
        }
        if (!TextUtils.isEmpty(search_name)) {
            map.put("name", search_name);
        }
        map.put("Lat", BdLocation != null ? BdLocation.getLatitude() : null);
        map.put("Lng", BdLocation != null ? BdLocation.getLongitude() : null);
        HttpUtil.Map(mActivity, WebService.Two_Search, map, new Success() {
            @Override
            public void Success(String json) {
                list.clear();
                list.addAll(JsonUtils.getList(json, Store.class));
                if (list.size() == 0) {
                    no_if_product.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                } else {
                    no_if_product.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    fjspAdapter.notifyDataSetChanged();
                }
                refreshlayout.finishRefresh();
            }
        });
    }

    /**
     * Highlights a filter label with the biaoji color when active and big_T otherwise;
     * ThreeChecked and FourChecked do the same for the price and rating labels.
     */
    public void TwoChecked(boolean bool) {
        if (bool) {
            tv_two.setTextColor(getResources().getColor(R.color.biaoji));
        } else {
            tv_two.setTextColor(getResources().getColor(R.color.big_T));
        }
    }

    public void ThreeChecked(boolean bool) {
        if (bool) {
            tv_three.setTextColor(getResources().getColor(R.color.biaoji));
        } else {
            tv_three.setTextColor(getResources().getColor(R.color.big_T));
        }
    }

    public void FourChecked(boolean bool) {
        if (bool) {
            tv_four.setTextColor(getResources().getColor(R.color.biaoji));
        } else {
            tv_four.setTextColor(getResources().getColor(R.color.big_T));
        }
    }

    /**
     * Category number: sent as "type" in every search request, passed to SearchActivity and mapped
     * to StringType and the adapter in TransmitData.
     */
    public abstract int type();

    /**
     * Layout hooks read once in AfterViews; RightListener runs on each tap of the right-hand icon.
     */
    public abstract boolean IsShowTwo();

    public abstract boolean IsShowThree();

    public abstract String TwoText();

    public abstract String ThreeText();

    public abstract int RightIcon();

    public abstract void RightListener();

    @Override
    public void JudgeNetWork() {
        // Uses NoHttp's connectivity check; each branch only switches which of no_network and the
        // refresh layout is visible.
        if (NetUtils.isNetworkAvailable()) {
            NetworkAvailable();
        } else {
            noNetworkAvailable();
        }
    }

    @Override
    public void NetworkAvailable() {
        no_network.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void noNetworkAvailable() {
        no_network.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode; only 206 is handled, saving the returned name,
        // showing it in the search box and reloading page 1 with the stored location.
        switch (resultCode) {
            case 206:
                search_name = data.getStringExtra("name");
                tv_search.setText(search_name);
                requestDbLocation(BdLocation);
                break;
        }
    }
}
