/*
 * Shows a package's detail screen. It reads the package id from the launching intent, checks the
 * network, and when online fetches the package detail and the first page of comments. The detail
 * response fills the header views, the points row, the validity range, the product and store lists
 * and an HTML description. Comment pages are appended to one shared list, and later pages are
 * fetched on load-more with refreshCount as the page cursor. setViewContent fills lists created in
 * initData, and the comment callback fills the list created in AfterViews, so both must have run
 * before the responses arrive.
 */
package com.nordavel.lijiang.android.activity.TaoCan;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.nordavel.lijiang.android.Dialog.ShareDialog;
import com.nordavel.lijiang.android.Enity.PingLun;
import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.Enity.Store;
import com.nordavel.lijiang.android.Enity.TcXq;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.adapter.PingLunAdapter;
import com.nordavel.lijiang.android.adapter.TcProductAdapter;
import com.nordavel.lijiang.android.adapter.TcStoreAdapter;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.NetWork;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.nordavel.lijiang.android.utils.TimeUtil;
import com.nordavel.lijiang.android.utils.TitleView;
import com.nordavel.lijiang.android.utils.ToastUtil;
import com.yanzhenjie.nohttp.tools.NetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the booking button, its own handler for network state and its
 * own load-more listener.
 */
public class TcActivity extends BaseActivity implements View.OnClickListener, NetWork, OnLoadmoreListener {


    @BindView(R.id.activity_tc_iv)
    ImageView title_tc_iv;
    @BindView(R.id.activity_tc_tv_name)
    TextView tc_tv_name;
    @BindView(R.id.activity_tc_tv_desc)
    TextView tc_tv_desc;
    @BindView(R.id.activity_tc_yuding)
    Button yuding;
    @BindView(R.id.activity_tc_foot_rl_pinglun)
    RecyclerView pinglun;
    private PingLunAdapter pingLunAdapter;
    private List<PingLun> discussList;
    /**
     * Package id taken from the intent, -1 when the extra is absent; it is sent as packageId for
     * the detail, as shipId for comments, and passed on to order entry.
     */
    private int shipId;
    /**
     * Number of the last comment page requested; the first request uses 1 and each load-more
     * raises it before sending.
     */
    public int refreshCount = 1;
    @BindView(R.id.activity_tc_title)
    TitleView titleView;
    @BindView(R.id.activity_tc_sold)
    TextView tc_tv_sold;
    @BindView(R.id.activity_tc_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_network)
    ImageView no_network;
    @BindView(R.id.activity_tc_webview)
    WebView webView;
    @BindView(R.id.activity_tc_lkzj)
    TextView lkzj;
    @BindView(R.id.buy_point_ll)
    LinearLayout buy_point_ll;
    @BindView(R.id.buy_getPoint)
    TextView buy_buyPoint;
    @BindView(R.id.buy_getTime)
    TextView buy_getTime;
    @BindView(R.id.activity_tc_tv_gift)
    TextView gift;
    @BindView(R.id.getpoint)
    View getpoint;
    /**
     * Last parsed package detail; it stays null until the detail request succeeds, which is why
     * sharing checks it first.
     */
    private TcXq onlyOne;


    @Override
    public void TransmitData() {
        shipId = getIntent().getIntExtra("shipId", -1);
        JudgeNetWork();
    }

    @Override
    public void AfterViews() {
        discussList = new ArrayList<>();
        pingLunAdapter = new PingLunAdapter(mActivity, discussList);
        pinglun.setAdapter(pingLunAdapter);

    }

    @Override
    public int ContentView() {
        return R.layout.activity_tc;
    }

    @Override
    public void RequestServer() {
        Map<String, Object> map = new HashMap<>();
        map.put("packageId", shipId);
        // Detail request: the response is parsed as a single TcXq and rendered at once.
        HttpUtil.Map(mActivity, WebService.Two_TcXq, map, new Success() {
            @Override
            public void Success(String json) {
                onlyOne = JsonUtils.getOnlyOne(json, TcXq.class);
                setViewContent(onlyOne);
            }
        });

        // First comment page with type 2; results are appended to discussList rather than
        // replacing it.
        Map<String, Object> commentParams = new HashMap<>();
        commentParams.put("pageNo", refreshCount);
        commentParams.put("pageSize", CommonUtil.pageSize);
        commentParams.put("type", 2);
        commentParams.put("shipId", shipId);
        HttpUtil.Json(mActivity, WebService.Two_DiscussList, JsonUtils.fromMap(commentParams), new Success() {
            @Override
            public void Success(String json) {
                discussList.addAll(JsonUtils.getList(json, PingLun.class));
                pingLunAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setViewContent(TcXq tcXq) {
        HttpUtil.Image(mActivity, tcXq.packageInfo.getPictureUrl(), title_tc_iv);
        lkzj.setText(getString(R.string.lkzj));
        // A zero integration hides both the points row and the getpoint view, so neither shows an
        // empty value.
        if (tcXq.packageInfo.getIntegration() == 0) {
            buy_point_ll.setVisibility(View.GONE);
            getpoint.setVisibility(View.GONE);
        } else {
            // The shown points are integration times CommonUtil.Point truncated to int; for
            // example, a product of 12.7 is shown as 12.
            SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.buyPoint, (int) (tcXq.packageInfo.getIntegration() * CommonUtil.Point)));
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            // The dark colour covers characters from offset 4 for as many characters as the raw
            // integration has digits; for example, an integration of 15 colours offsets 4 to 5.
            builder.setSpan(blackSpan, 4, 4 + String.valueOf(tcXq.packageInfo.getIntegration()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            buy_buyPoint.setText(builder);
        }
        // Validity runs from today to the package's invalid time, joined by a fixed separator.
        buy_getTime.setText(TimeUtil.Today() + " 至 " + TimeUtil.time2type(tcXq.packageInfo.getInvalidTime()));
        tc_tv_name.setText(tcXq.packageInfo.getName());
        titleView.setTitleText(tcXq.packageInfo.getName());
        gift.setText(tcXq.packageInfo.getGift());
        tc_tv_desc.setText(tcXq.packageInfo.getDescription());
        tc_tv_sold.setText(getString(R.string.yishou, tcXq.packageInfo.getcount()));


        // Products and stores are appended to the lists created in initData, and the adapters are
        // told to redraw.
        product2List.addAll(tcXq.productList);
        tcProductAdapter.notifyDataSetChanged();

        storeList.addAll(tcXq.companyList);
        tcStoreAdapter.notifyDataSetChanged();

        // The description is rendered again as HTML in the WebView, with no base URL and UTF-8
        // encoding, besides its plain-text copy in tc_tv_desc.
        webView.loadDataWithBaseURL(null, tcXq.packageInfo.getDescription(), "text/html", "UTF-8", null);
    }


    @Override
    public void initViewListener() {
        yuding.setOnClickListener(this);
        //不支持下拉
        smartRefreshLayout.setEnableRefresh(false);
        // The no-network image is the retry control: tapping it rechecks the network and, when
        // online, repeats both requests.
        no_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JudgeNetWork();
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(this);

        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                mActivity.finish();
            }

            @Override
            public void share() {
                // Sharing needs storage write permission.
                String[] perNames = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionListener listener = new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        showShareDialog();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        ToastUtil.showToast(mActivity, "权限拒绝", Toast.LENGTH_SHORT);
                    }
                };

                // If the permission is already granted, the dialog opens at once; otherwise it is
                // requested with code 200, and the listener opens the dialog on grant or shows a
                // toast on denial.
                if (AndPermission.hasPermission(mActivity, perNames)) {
                    showShareDialog();
                } else {
                    AndPermission.with(mActivity).
                            requestCode(200)
                            .permission(perNames)
                            .callback(listener).start();
                }
            }
        });
    }

    private void showShareDialog() {
        // Does nothing until the detail has loaded.
        if (onlyOne != null) {
            // The share link is built from the package id and name; the title, picture and
            // description come from the same packageInfo.
            ShareDialog dialog = ShareDialog.newInstance(onlyOne.packageInfo.getName(), "http://h5.travel.example/#/packages/" + onlyOne.packageInfo.getId() + "/" + onlyOne.packageInfo.getName(), onlyOne.packageInfo.getPictureUrl(), onlyOne.packageInfo.getDescription());
            dialog.show(getSupportFragmentManager(), "share_dia");
        }
    }

    @BindView(R.id.activity_tc_store)
    RecyclerView activity_tc_store;
    @BindView(R.id.activity_tc_product)
    RecyclerView activity_tc_product;

    private List<Product2> product2List;
    private TcProductAdapter tcProductAdapter;
    private List<Store> storeList;
    private TcStoreAdapter tcStoreAdapter;

    @Override
    public void initData() {
        // Nested scrolling is turned off on each inner list so the lists do not take nested scroll
        // events themselves.
        activity_tc_store.setNestedScrollingEnabled(false);
        activity_tc_product.setNestedScrollingEnabled(false);
        activity_tc_product.setLayoutManager(new LinearLayoutManager(this));
        product2List = new ArrayList<>();
        tcProductAdapter = new TcProductAdapter(mActivity, product2List);
        activity_tc_product.setAdapter(tcProductAdapter);
        // Product and store dividers share the same arguments and differ only in colour.
        activity_tc_product.addItemDecoration(new RecycleViewDivider(getBaseContext(), 0, 2, getResources().getColor(R.color.divde)));
        activity_tc_store.setLayoutManager(new LinearLayoutManager(this));
        storeList = new ArrayList<>();
        tcStoreAdapter = new TcStoreAdapter(mActivity, storeList);
        activity_tc_store.setAdapter(tcStoreAdapter);
        activity_tc_store.addItemDecoration(new RecycleViewDivider(getBaseContext(), 0, 2, getResources().getColor(R.color.divde2)));

        pinglun.setLayoutManager(new LinearLayoutManager(this));
        pinglun.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_tc_yuding:
                // Booking requires a non-empty login token; without one the user is sent to login
                // instead of order entry.
                if (TextUtils.isEmpty(LoginActivity.getLoginToken(mActivity))) {
                    LoginActivity.jumpToLogin(mActivity);
                } else {
                    Intent intent = new Intent(this, TjDdActivity.class);
                    intent.putExtra("shipId", shipId);
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    public void JudgeNetWork() {
        // Online shows the content and sends the requests; offline shows only the retry image.
        if (NetUtils.isNetworkAvailable()) {
            NetworkAvailable();
        } else {
            noNetworkAvailable();
        }
    }

    @Override
    public void NetworkAvailable() {
        // Booking button and content are shown before the requests go out.
        yuding.setVisibility(View.VISIBLE);
        smartRefreshLayout.setVisibility(View.VISIBLE);
        no_network.setVisibility(View.GONE);
        RequestServer();
    }

    @Override
    public void noNetworkAvailable() {
        // Hiding the booking button keeps it from being used while nothing has loaded.
        yuding.setVisibility(View.GONE);
        smartRefreshLayout.setVisibility(View.GONE);
        no_network.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadmore(final RefreshLayout refreshlayout) {
        // The page number is advanced before the request is sent and goes back if it fails.
        refreshCount++;

        // Same parameters as the first comment request, but sent through the Achilles builder to
        // commentListUrl.
        Achilles.newHttp(mActivity)
                .Url(WebService.commentListUrl)
                .Type(1)
                .addParams("pageNo", refreshCount)
                .addParams("pageSize", CommonUtil.pageSize)
                .addParams("type", 2)
                .addParams("shipId", shipId)
                .Heel(new Heel() {
                    @Override
                    public void Success(String Json) {
                        discussList.addAll(JsonUtils.getList(Json, PingLun.class));
                        pingLunAdapter.notifyDataSetChanged();
                        // The footer is closed here, or in Failure when the request fails.
                        refreshlayout.finishLoadmore();
                    }

                    @Override
                    public void Failure() {
                        // Undo the early increment so the next load-more asks for the same page
                        // again; for example, if page 2 fails, refreshCount returns to 1 and the
                        // next attempt requests 2.
                        refreshCount--;
                        refreshlayout.finishLoadmore();
                    }
                })
                .Shoot();
    }
}
