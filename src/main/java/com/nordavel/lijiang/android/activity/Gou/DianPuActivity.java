/*
 * Shows one store: its name, logo, star count, address and direction text, above a two-column grid
 * of its products. AfterViews calls RequestServer, which sends the store detail request and,
 * without waiting for it, loads page 1 of products through Request(). The sort fields priceSort
 * and saleSort, set by taps on the sort bar, go into every product request; refreshCount is the
 * page number shared by Request, onRefresh and onLoadmore. list is shared with the adapter and
 * changed in place. Sharing, dialing and the map screen all read the Store kept in result.
 */
package com.nordavel.lijiang.android.activity.Gou;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordavel.lijiang.android.Dialog.ShareDialog;
import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.Enity.Store;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.activity.MapActivity;
import com.nordavel.lijiang.android.activity.WebViewActivity;
import com.nordavel.lijiang.android.adapter.DianPuAdapter;
import com.nordavel.lijiang.android.utils.CacheUtils;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.PermissionUtils;
import com.nordavel.lijiang.android.utils.StartLayout;
import com.nordavel.lijiang.android.utils.TitleView;
import com.nordavel.lijiang.android.utils.ToastUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DianPuActivity extends BaseActivity implements View.OnClickListener,
        com.scwang.smartrefresh.layout.listener.OnLoadmoreListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    @BindView(R.id.activity_dianpu_title)
    TitleView titleView;
    @BindView(R.id.activity_dianpu_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.activity_dianpu_rl_shangpin)
    RecyclerView shangpin;
    /**
     * Taken from the "id" intent extra, -1 when absent, and sent as "id" in the detail request and
     * in every product request.
     */
    private int Id;
    private String title;
    @BindView(R.id.activity_dp_title)
    TextView tv_title;
    @BindView(R.id.activity_dp_iv)
    ImageView imageView;
    @BindView(R.id.activity_dp_star)
    StartLayout startLayout;
    @BindView(R.id.activity_dp_address)
    TextView tv_address;
    @BindView(R.id.activity_one)
    TextView one;
    @BindView(R.id.activity_two)
    RelativeLayout two;
    @BindView(R.id.activity_three)
    RelativeLayout three;
    @BindView(R.id.activity_four)
    TextView four;
    @BindView(R.id.activity_two_tv)
    TextView two_tv;
    @BindView(R.id.activity_three_tv)
    TextView three_tv;
    @BindView(R.id.activity_three_iv)
    ImageView three_iv;
    @BindView(R.id.activity_location)
    ImageView location;
    @BindView(R.id.activity_buy_phone)
    ImageView phone;
    /**
     * 0 means no sort, and the product requests then send null for that parameter; 1 and 2 are set
     * by taps on the sort bar. priceIndex and saleIndex count taps, and their remainders pick the
     * next state.
     */
    public int priceSort = 0;
    public int saleSort = 0;
    public int priceIndex = 0;
    public int saleIndex = 0;
    /**
     * Sent as pageNo. It starts at 1, is increased only in onLoadmore, and Request() and
     * onRefresh set it back to 1.
     */
    public int refreshCount = 1;
    /**
     * The same list object is handed to the adapter, so it is only cleared or appended to, and
     * then notifyDataSetChanged is called.
     */
    private List<Product2> list;
    private DianPuAdapter dianPuAdapter;
    /**
     * Stays null until the store detail request succeeds. showShareDialog, TurnPhone and the map
     * taps do nothing while it is null.
     */
    private Store result;
    /**
     * The store description, passed to WebViewActivity when "four" is tapped; null until the
     * detail request succeeds.
     */
    public String html;

    @Override
    public int ContentView() {
        return R.layout.activity_dianpu;
    }

    @Override
    public void TransmitData() {
        Id = getIntent().getIntExtra("id", -1);
        list = new ArrayList<>();
        // The adapter is given the live list, so later changes show after notifyDataSetChanged
        // without setting a new adapter.
        dianPuAdapter = new DianPuAdapter(mActivity, list);
        shangpin.setAdapter(dianPuAdapter);

    }

    @Override
    public void RequestServer() {


        Map<String, Object> map = new HashMap<>();
        map.put("id", Id);

        // Fills the header from the store detail; result, title and html are set here and read by
        // the share, dial, map and info taps.
        HttpUtil.Map(mActivity, WebService.Two_Detail, map, new Success() {
            @Override
            public void Success(String json) {
                result = JsonUtils.getOnlyOne(json, Store.class);
                title = result.getName();
                titleView.setTitleText(result.getName());
                // The star count comes from the store's agentSize value.
                startLayout.setStarCount(result.getAgentSize());
                tv_title.setText(result.getProductDirection());
                html = result.getDescription();
                tv_address.setText(result.getAddress());
                HttpUtil.Image(mActivity, result.getSmallLogo(), imageView);
            }
        });
        // Runs at the same time as the detail request, so products may show before the header
        // does.
        Request();
    }

    public void Request() {
        // Loads page 1 again with the current sorts and replaces the whole list.
        refreshCount = 1;
        // Sort values of 0 are sent as null parameters.
        Achilles.newHttp(mActivity).Url(WebService.Two_ProductList)
                .addParams("pageNo", refreshCount)
                .addParams("pageSize", CommonUtil.pageSize)
                .addParams("id", Id)
                .addParams("priceSort", priceSort == 0 ? null : priceSort)
                .addParams("saleSort", saleSort == 0 ? null : saleSort)

                .Heel(new Heel() {
                    @Override
                    public void Success(String json) {
                        // Clearing before adding replaces the list, so a new sort does not mix
                        // with rows loaded under the old one.
                        list.clear();
                        list.addAll(JsonUtils.getList(json, Product2.class));
                        dianPuAdapter.notifyDataSetChanged();
                    }
                }).Shoot();
    }

    @Override
    public void AfterViews() {

        RequestServer();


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
                // Write access to external storage is needed before the share dialog opens.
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
                // If the permission is already granted, the dialog opens at once; otherwise
                // AndPermission asks, with request code 200, and the listener opens the dialog or
                // shows a toast.
                if (AndPermission.hasPermission(mActivity, perNames)) {
                    showShareDialog();
                } else {
                    AndPermission.with(mActivity)
                            .requestCode(200)
                            .permission(perNames)
                            .callback(listener)
                            .start();
                }
            }
        });

        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap asks for the call permission; later taps dial straight away
                if (CacheUtils.readBoolean(mActivity, "call_enable_first", true)) {
                    // TurnPhone runs from the success callback only once the call permission is
                    // granted.
                    PermissionUtils.ApplyPhone(mActivity, new PermissionUtils.ApplySuccess() {
                        @Override
                        public void success() {
                            TurnPhone();

                        }
                    });
                    // The flag is stored false right after asking, whether or not the user grants,
                    // so every later tap goes straight to TurnPhone.
                    CacheUtils.storageBoolean(mActivity, "call_enable_first", false);
                } else {
                    // The dial screen needs no permission.
                    TurnPhone();
                }
            }
        });
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (result == null) return;
                // The address text and the location icon open the same MapActivity with the
                // store's coordinates and type 5.
                Intent intent = new Intent(mActivity, MapActivity.class);
                intent.putExtra("Lat", result.getLat());
                intent.putExtra("Lng", result.getLng());
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (result == null) return;
                Intent intent = new Intent(mActivity, MapActivity.class);
                intent.putExtra("Lat", result.getLat());
                intent.putExtra("Lng", result.getLng());
                intent.putExtra("type", 5);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the dialer with the store's number filled in; ACTION_DIAL lets the user place the
     * call. Does nothing until the store detail has loaded.
     */
    public void TurnPhone() {
        if (result == null) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + result.getMobile()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void showShareDialog() {
        if (result != null) {
            // The share link is built from the store's id, type and name; the title comes from the
            // detail response.
            ShareDialog shareDialog = ShareDialog.newInstance(title, "http://h5.store.example/#/eatHomeDetails/" + result.getId() + "/" + result.getType() + "/" + result.getName(), result.getSmallLogo(), result.getProductDirection());
            shareDialog.show(getSupportFragmentManager(), "share_dia");
        }
    }

    @Override
    public void initData() {
        // Two columns; nested scrolling is off so the grid scrolls with the page around it, not on
        // its own.
        shangpin.setLayoutManager(new GridLayoutManager(mActivity, 2));
        shangpin.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View view) {
        // Every tap handled here, "four" included, falls through to Request() below, which reloads
        // page 1.
        switch (view.getId()) {
            case R.id.activity_one:
                // "one" clears both sorts, resets both tap counters so the next sort taps start
                // over, and sets the default price icon.
                ThreeChecked(false);
                TwoChecked(false);
                saleSort = 0;
                priceSort = 0;
                saleIndex = 0;
                priceIndex = 0;
                three_iv.setImageResource(R.drawable.jiageicon);
                break;
            case R.id.activity_two:
                // Each tap toggles the sales sort order
                if (saleIndex % 2 == 0) {
                    TwoChecked(true);
                    saleSort = 2;

                } else if (saleIndex % 2 == 1) {
                    TwoChecked(false);
                    saleSort = 1;

                }
                saleIndex++;
                break;
            case R.id.activity_three:
                // Each tap cycles the price sort: one order, the other order, off
                if (priceIndex % 3 == 0) {
                    ThreeChecked(true);
                    priceSort = 2;
                    three_iv.setImageResource(R.drawable.jiageup);

                } else if (priceIndex % 3 == 1) {
                    ThreeChecked(true);
                    priceSort = 1;
                    three_iv.setImageResource(R.drawable.jiagedown);
                } else if (priceIndex % 3 == 2) {
                    ThreeChecked(false);
                    priceSort = 0;
                    three_iv.setImageResource(R.drawable.jiageicon);
                }
                priceIndex++;
                break;
            case R.id.activity_four:
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("htmltitle", "商户信息");
                intent.putExtra("htmlcontent", html);
                intent.putExtra("needShare", true);
                startActivity(intent);
                break;
        }
        // Reloads page 1 so the grid matches the sort values just set.
        Request();

    }

    /**
     * Colors the price label with biaoji when a price sort is active and with big_T when it is
     * not.
     */
    public void ThreeChecked(boolean isChecked) {
        if (isChecked) {
            three_tv.setTextColor(getResources().getColor(R.color.biaoji));
        } else {
            three_tv.setTextColor(getResources().getColor(R.color.big_T));
        }
    }

    /**
     * Colors the sales label in the same way as ThreeChecked does the price label.
     */
    public void TwoChecked(boolean isChecked) {
        if (isChecked) {
            two_tv.setTextColor(getResources().getColor(R.color.biaoji));
        } else {
            two_tv.setTextColor(getResources().getColor(R.color.big_T));
        }
    }

    @Override
    public void onLoadmore(final RefreshLayout refreshlayout) {
        // The page number goes up before the request is sent: after page 1, the first load-more
        // asks for page 2, the next for 3.
        refreshCount++;
        Achilles.newHttp(mActivity).Url(WebService.Two_ProductList)
                .addParams("pageNo", refreshCount)
                .addParams("pageSize", CommonUtil.pageSize)
                .addParams("id", Id)
                .addParams("priceSort", priceSort == 0 ? null : priceSort)
                .addParams("saleSort", saleSort == 0 ? null : saleSort)

                .Heel(new Heel() {
                    @Override
                    public void Success(String json) {
                        // Appends the new page after the rows already shown, then ends the
                        // load-more animation.
                        list.addAll(JsonUtils.getList(json, Product2.class));
                        dianPuAdapter.notifyDataSetChanged();
                        refreshlayout.finishLoadmore();
                    }
                }).Shoot();
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {

        refreshlayout.autoRefresh();
        // Pull-to-refresh starts again from page 1 with the current sorts.
        refreshCount = 1;
        Achilles.newHttp(mActivity).Url(WebService.Two_ProductList)
                .addParams("pageNo", refreshCount)
                .addParams("pageSize", CommonUtil.pageSize)
                .addParams("id", Id)
                .addParams("priceSort", priceSort == 0 ? null : priceSort)
                .addParams("saleSort", saleSort == 0 ? null : saleSort)
                .Heel(new Heel() {
                    @Override
                    public void Success(String json) {
                        // Replaces the list, like Request(), then ends the refresh animation.
                        list.clear();
                        list.addAll(JsonUtils.getList(json, Product2.class));
                        dianPuAdapter.notifyDataSetChanged();
                        refreshlayout.finishRefresh();
                    }
                }).Shoot();
    }
}
