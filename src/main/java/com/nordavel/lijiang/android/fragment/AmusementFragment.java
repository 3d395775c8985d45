/*
 * Builds the entertainment home tab: an ad banner, a three-column grid of hot products, and a
 * paged list of stores that can be sorted by the user's location. initViews inflates and binds the
 * layout, creates both adapters over their lists and starts the product and ad requests. initData
 * then wires the listeners and layout managers and starts the store search. The first store page
 * is requested exactly once: with a location fix, or without one after a one-second timer or a
 * denied permission, and firstSearchState decides which of these wins. Load-more appends further
 * pages, and scrolling past the banner shows a search bar background and a colored status bar.
 */
package com.nordavel.lijiang.android.fragment;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.nordavel.lijiang.android.Enity.CompanyDetail;
import com.nordavel.lijiang.android.Enity.InfoAd;
import com.nordavel.lijiang.android.Enity.Product;
import com.nordavel.lijiang.android.Enity.Store;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Chi.EatActivity;
import com.nordavel.lijiang.android.activity.Gongl.YzslyActivity;
import com.nordavel.lijiang.android.activity.Gou.BuyActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.Mine.MessageActivity;
import com.nordavel.lijiang.android.activity.SearchActivity;
import com.nordavel.lijiang.android.activity.TaoCan.TgTcActivity;
import com.nordavel.lijiang.android.activity.WebViewActivity;
import com.nordavel.lijiang.android.activity.Xing.XingActivity;
import com.nordavel.lijiang.android.activity.You.YouActivity;
import com.nordavel.lijiang.android.activity.Yu.YuActivity;
import com.nordavel.lijiang.android.activity.Zhu.ZhuActivity;
import com.nordavel.lijiang.android.adapter.FjspAdapter;
import com.nordavel.lijiang.android.adapter.GlideImageLoader;
import com.nordavel.lijiang.android.adapter.YxtcAdapter;
import com.nordavel.lijiang.android.utils.CacheUtils;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.GifView;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.LazyScrollView;
import com.nordavel.lijiang.android.utils.LocationUtils;
import com.nordavel.lijiang.android.utils.PermissionUtils;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.nordavel.lijiang.android.utils.SysUiUtils;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/*娱乐、*/
public class AmusementFragment extends BaseFragment implements View.OnClickListener,
        OnLoadmoreListener, LazyScrollView.ScrollViewListener, OnBannerListener {
    @BindView(R.id.fragment_chwl_recy1)
    RecyclerView productRecyclerView;
    @BindView(R.id.fragment_chwl_recy2)
    RecyclerView storeRecyclerView;
    @BindView(R.id.fragment_chwl_tv_search)
    LinearLayout search;
    @BindView(R.id.fragment_chwl_btn_chi)
    LinearLayout chi;
    @BindView(R.id.fragment_chwl_btn_zhu)
    LinearLayout zhu;
    @BindView(R.id.fragment_chwl_btn_xing)
    LinearLayout xing;
    @BindView(R.id.fragment_chwl_btn_you)
    LinearLayout you;
    @BindView(R.id.fragment_chwl_btn_gou)
    LinearLayout gou;
    @BindView(R.id.fragment_chwl_btn_yu)
    LinearLayout yu;
    @BindView(R.id.fragment_chwl_more)
    LinearLayout more;
    @BindView(R.id.gifview)
    GifView gifview;
    @BindView(R.id.fragment_chwl_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fragment_chwl_iv_info)
    ImageView info;
    @BindView(R.id.fragment_chwl_scrollView)
    LazyScrollView scrollView;
    @BindView(R.id.fragment_chwl_search)
    LinearLayout fragment_chwl_search;
    @BindView(R.id.fragment_search_bg)
    LinearLayout fragment_search_bg;
    @BindView(R.id.fragment_chwl_banner)
    Banner banner;

    /**
     * Both adapters are built in initViews over productList and fjspList, so network callbacks
     * only add to those lists and notify; replacing a list object would detach it from its
     * adapter.
     */
    private YxtcAdapter yxtcAdapter;
    private FjspAdapter fjspAdapter;
    private List<Product> productList;
    private List<Store> fjspList;
    /**
     * Set when the ad request succeeds and null until then, which OnBannerClick checks; banner
     * positions map one to one onto its entries because the image list is built from it in order.
     */
    private List<InfoAd> adList;
    /**
     * True while the banner is out of view and the search background is shown; read through
     * getScrollBolean.
     */
    private boolean isScroll;
    /**
     * Location stored by the first store search; load-more reuses it and sends null coordinates
     * when no fix was stored.
     */
    public BDLocation bdLocation;
    /**
     * 1 means the first store search has not run yet, 2 that the timer ran it without a location,
     * and 3 that a location fix ran it. volatile lets the unlocked first check, in both the timer
     * task and the location callback, see the latest value before the locked recheck.
     */
    private volatile int firstSearchState = 1;

    @Override
    public View initViews() {
        View view = View.inflate(mContext, R.layout.fragment_chwl, null);
        ButterKnife.bind(this, view);
        productList = new ArrayList<>();
        fjspList = new ArrayList<>();
        yxtcAdapter = new YxtcAdapter(mContext, productList);
        fjspAdapter = new FjspAdapter(mContext, fjspList);
        scrollView.smoothScrollTo(0, 0);//在布局中自动滚到顶部
        // The product and ad requests start here rather than in initData; their callbacks only
        // touch the lists, adapters and banner, all of which exist once the bind and adapter setup
        // above have run.
        RequestServer();
        return view;
    }

    @Override
    public void RequestServer() {
        Map<String, Object> map = new HashMap<>();  //获取最新产品推荐信息
        // A fixed first page of six hot items; load-more in this class pages stores, not products.
        map.put("pageNo", 1);
        map.put("pageSize", 6);
        map.put("isHot", true);
        HttpUtil.Map(mContext, WebService.Two_startCompany, map, new Success() {
            @Override
            public void Success(String json) {
                // Appends rather than replaces, so each call of RequestServer adds another six
                // items to the grid.
                productList.addAll(JsonUtils.getList(json, Product.class));
                yxtcAdapter.notifyDataSetChanged();
            }
        });
        Achilles.newHttp(mContext).Url(WebService.adListUrl)
                .addParams("type", 2).addParams("activityFlag", 1).Type(1)
                .Heel(new Heel() {
                    @Override
                    public void Success(String json) {
                        // Ads arrive under a result array, which is serialized back to text so
                        // fastjson can map it directly to InfoAd objects.
                        String result = JSONObject.parseObject(json).getJSONArray("result").toJSONString();
                        adList = JSONArray.parseArray(result, InfoAd.class);
                        List<String> images = new ArrayList<>();
                        for (InfoAd ad : adList) {
                            images.add(ad.getImageUrl());
                        }
                        // Image URLs are collected in adList order, so a banner position can index
                        // adList in OnBannerClick.
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setImages(images);
                        banner.start();
                    }
                }).Shoot();
    }

    /**
     * Registers this fragment as the click handler for every shortcut, the search field, the GIF
     * and the message icon; onClick tells them apart by view id. Pull-to-refresh is turned off,
     * which leaves load-more as the only paging gesture.
     */
    public void initViewListener() {
        gifview.setMovieResource(R.raw.chwl);
        search.setOnClickListener(this);
        chi.setOnClickListener(this);
        zhu.setOnClickListener(this);
        xing.setOnClickListener(this);
        you.setOnClickListener(this);
        gou.setOnClickListener(this);
        yu.setOnClickListener(this);
        gifview.setOnClickListener(this);
        more.setOnClickListener(this);    //去往套餐准备
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadmoreListener(this);
        info.setOnClickListener(this);
        scrollView.setScrollViewListener(this);
        banner.setOnBannerListener(this);
    }

    @Override
    public void initData() {
        initViewListener();
        // Products show in three columns. Nested scrolling is off on both lists, so the outer
        // LazyScrollView scrolls them as part of the page.
        productRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        productRecyclerView.setNestedScrollingEnabled(false);
        productRecyclerView.setAdapter(yxtcAdapter);
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        storeRecyclerView.setNestedScrollingEnabled(false);
        storeRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divde)));
        storeRecyclerView.setAdapter(fjspAdapter);
        //定位
        if (CacheUtils.readBoolean(mContext, "location_enable_first", true)) {
            PermissionUtils.ApplyLocation(mContext, new PermissionUtils.ApplySuccess() {
                @Override
                public void success() {
                    // Arms the fallback: if no fix arrives within 1000 ms, the timer task runs the
                    // first search without a location.
                    java.util.Timer timer = new java.util.Timer();
                    timer.schedule(timerTask, 1000);
                    LocationUtils.Location(mContext, new LocationUtils.Location() {
                        @Override
                        public void onLocation(BDLocation bdLocation) {
                            // Double-checked lock on the fragment. The volatile read skips late
                            // fixes cheaply, and the recheck inside the lock ensures only one of
                            // the timer and the location callback moves the state off 1 and issues
                            // the first search.
                            if (firstSearchState == 1) {
                                synchronized (AmusementFragment.this) {
                                    if (firstSearchState == 1) {
                                        firstSearchState = 3;
                                        AmusementFragment.this.bdLocation = bdLocation;
                                        requestDBLocation(bdLocation);
                                    }
                                }
                            }
                        }
                    });
                }
            }, new PermissionUtils.ApplyFailed() {
                @Override
                public void failed() {
                    // When permission is denied, the timer and the location lookup are both
                    // skipped and the search runs at once without coordinates.
                    requestDBLocation(null);
                }
            });
            // Stored right after the permission request starts, whatever the user answers, so the
            // prompting branch runs only while the stored flag is still true.
            CacheUtils.storageBoolean(mContext, "location_enable_first", false);
        } else {
            // The same race as in the first-run branch, without the prompt. Without the coarse
            // location permission, the search runs at once with no coordinates.
            if (AndPermission.hasPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                java.util.Timer timer = new java.util.Timer();
                timer.schedule(timerTask, 1000);
                LocationUtils.Location(mContext, new LocationUtils.Location() {
                    @Override
                    public void onLocation(BDLocation bdLocation) {
                        if (firstSearchState == 1) {
                            synchronized (AmusementFragment.this) {
                                if (firstSearchState == 1) {
                                    firstSearchState = 3;
                                    AmusementFragment.this.bdLocation = bdLocation;
                                    requestDBLocation(bdLocation);
                                }
                            }
                        }
                    }
                });
            } else {
                requestDBLocation(null);
            }
        }
    }

    /**
     * Fetches one page of stores and appends it to fjspList. pageNo comes from refreshCount, which
     * is still 1 for the first search. Lng and Lat are sent as null when bdLocation is null, as
     * after a timeout or a denial.
     */
    public void requestDBLocation(BDLocation bdLocation){
        Achilles.newHttp(mContext).Url(WebService.Two_Search).addParams("pageNo", refreshCount)
                .addParams("pageSize", CommonUtil.pageSize).addParams("Lng", bdLocation == null ? null : bdLocation.getLongitude())
                .addParams("Lat", bdLocation == null ? null : bdLocation.getLatitude())
                .Heel(new Heel() {
                    @Override
                    public void Success(String json) {
                        fjspList.addAll(JsonUtils.getList(json, Store.class));
                        fjspAdapter.notifyDataSetChanged();
                    }
                }).Shoot();
    }

    /**
     * Fallback for a slow location fix. It sets firstSearchState to 2 so a later fix is dropped.
     */
    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Runs once, on the Timer's own thread, 1000 ms after scheduling; the same
            // double-checked lock as in the location callbacks decides whether the timer or the
            // fix wins.
            if (firstSearchState == 1) {
                synchronized (AmusementFragment.this) {
                    if (firstSearchState == 1) {
                        firstSearchState = 2;
                        requestDBLocation(null);
                    }
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Routes each registered view by its id; any other id falls through to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.gifview:
                startActivity(new Intent(mContext, YzslyActivity.class));
                break;
            case R.id.fragment_chwl_more:
                startActivity(new Intent(mContext, TgTcActivity.class));
                break;
            case R.id.fragment_chwl_tv_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.fragment_chwl_iv_info:
                // The message screen needs a login token; with an empty token the user is sent to
                // login instead, and the message screen is not opened.
                if (TextUtils.isEmpty(LoginActivity.getLoginToken(mContext))) {
                    LoginActivity.jumpToLogin(mContext);
                    break;
                }
                startActivity(new Intent(mContext, MessageActivity.class));
                break;
            case R.id.fragment_chwl_btn_chi:
                startActivity(new Intent(mContext, EatActivity.class));
                break;
            case R.id.fragment_chwl_btn_zhu:
                startActivity(new Intent(mContext, ZhuActivity.class));
                break;
            case R.id.fragment_chwl_btn_xing:
                startActivity(new Intent(mContext, XingActivity.class));
                break;
            case R.id.fragment_chwl_btn_you:
                startActivity(new Intent(mContext, YouActivity.class));
                break;
            case R.id.fragment_chwl_btn_gou:
                startActivity(new Intent(mContext, BuyActivity.class));
                break;
            case R.id.fragment_chwl_btn_yu:
                startActivity(new Intent(mContext, YuActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Current store page number, shared by requestDBLocation and onLoadmore; it starts at 1 for
     * the first search and goes up by one for each load-more.
     */
    private int refreshCount = 1;

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before the request, so the first load-more asks for page 2, the next for
        // page 3, and so on.
        refreshCount++;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", refreshCount);
        map.put("pageSize", CommonUtil.pageSize);
        // Uses whatever location the first search stored; if the timer won or permission was
        // missing, bdLocation is null and pages are fetched without coordinates.
        map.put("Lng", bdLocation == null ? null : bdLocation.getLongitude());
        map.put("Lat", bdLocation == null ? null : bdLocation.getLatitude());
        HttpUtil.Map(mContext, WebService.Two_Search, map, new Success() {
            @Override
            public void Success(String json) {
                fjspList.addAll(JsonUtils.getList(json, Store.class));
                fjspAdapter.notifyDataSetChanged();
                // Ends the load-more animation once the new page has been appended.
                refreshlayout.finishLoadmore();
            }
        });
    }

    /**
     * Reports whether the banner has scrolled out of the window, that is, whether the search
     * background and colored status bar are showing.
     */
    public boolean getScrollBolean() {
        return isScroll;
    }

    @Override
    public void onScrollChanged(LazyScrollView scrollView, int x, int y, int oldx, int oldy) {
        //判断是否包含
        if (!SysUiUtils.ViewIsInWindow(banner)) {
            if (fragment_search_bg.getVisibility() == View.GONE) {
                fragment_search_bg.setVisibility(View.VISIBLE);
                SysUiUtils.ColorStatusBar(getActivity());//沉浸状态栏
                isScroll = true;
            }
        } else {
            if (fragment_search_bg.getVisibility() == View.VISIBLE) {
                fragment_search_bg.setVisibility(View.GONE);
                SysUiUtils.NoColorStatusBar(getActivity());//沉浸状态栏
                isScroll = false;
            }
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Clicks made before the ad list has loaded are ignored.
        if (adList != null) {
            //如果companyId不为空，则通过id跳转，否则直接跳转
            if (adList.get(position).getCompanyId() != 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", adList.get(position).getCompanyId());
                HttpUtil.Map(mContext, WebService.Two_Detail, map, new Success() {
                    @Override
                    public void Success(String json) {
                        CompanyDetail companyDetail = JsonUtils.getOnlyOne(json, CompanyDetail.class);
                        CommonUtil.jumpToShopPage(mContext, companyDetail.getType(), companyDetail.getId());

                    }
                });
            } else {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // Prefers the ad's address URL and falls back to its content when the URL is null;
                // the web view gets either one under the same key.
                intent.putExtra("htmlcontent", adList.get(position).getAddressUrl() == null ? adList.get(position).getContent() : adList.get(position).getAddressUrl());
                intent.putExtra("htmltitle", "广告");
                startActivity(intent);
            }
        }
    }
}
