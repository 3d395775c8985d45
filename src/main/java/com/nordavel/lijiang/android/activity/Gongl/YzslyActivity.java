/*
 * Lists one-stop travel guide products in a pull-to-refresh RecyclerView, filtered by one of four
 * day-count toggles. The day field holds the filter and refreshCount holds the page;
 * CheckAndRequest reads both, syncs the four buttons to day, sends the query and hands the
 * response to whichever Success it is given. replaceList swaps in the new rows for first loads and
 * filter taps, load-more appends a page, and refresh reloads page 1. When the network is down, the
 * list is hidden behind a tappable no-network image that repeats the check.
 */
package com.nordavel.lijiang.android.activity.Gongl;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordavel.lijiang.android.Dialog.ShareDialog;
import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.adapter.YzhlyAdapter;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.NetWork;
import com.nordavel.lijiang.android.utils.TitleView;
import com.nordavel.lijiang.android.utils.ToastUtil;
import com.yanzhenjie.nohttp.tools.NetUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YzslyActivity extends BaseActivity implements View.OnClickListener, NetWork, OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.activity_yzsly_one)
    RadioButton one;
    @BindView(R.id.activity_yzsly_two)
    RadioButton two;
    @BindView(R.id.activity_yzsly_three)
    RadioButton three;
    @BindView(R.id.activity_yzsly_four)
    RadioButton four;
    @BindView(R.id.activity_yzsly_rl)
    RecyclerView recyclerView;
    @BindView(R.id.activity_yzsly_title)
    TitleView titleView;
    @BindView(R.id.no_network)
    ImageView no_network;
    @BindView(R.id.activity_yzsfw_refresh)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Values sent as productModel, and DAY_ALL sends none. Buttons one to four select DAY_ONE to
     * DAY_FOUR.
     */
    public static final int DAY_ALL = 0;
    public static final int DAY_ONE = 3;
    public static final int DAY_TWO = 5;
    public static final int DAY_THREE = 7;
    public static final int DAY_FOUR = 14;
    // 定义天数
    private int day = DAY_ALL;
    /**
     * Backing list shared with yzhlyAdapter and only changed in place, so the adapter keeps seeing
     * it.
     */
    private List<Product2> list;
    private YzhlyAdapter yzhlyAdapter;
    /**
     * Page number sent as pageNo, starting at 1. Load-more increments it before requesting, and
     * refresh and filter taps reset it to 1.
     */
    public int refreshCount = 1;

    @Override
    public void AfterViews() {
        titleView.setStyle("一站式旅游攻略");
        titleView.setRightGone(false);
        // Requests the current filter and page as soon as the views are ready; JudgeNetWork from
        // TransmitData also calls CheckAndRequest when the network is up.
        CheckAndRequest(replaceList);
    }

    @Override
    public void initViewListener() {
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);

        no_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                String[] perNames = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionListener pl = new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {

                        showShareDialog();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        ToastUtil.showToast(mActivity, "权限拒绝", Toast.LENGTH_SHORT);
                    }
                };
                if (AndPermission.hasPermission(mActivity, perNames)) {
                    showShareDialog();
                } else {
                    AndPermission.with(mActivity)
                            .requestCode(200)
                            .permission(perNames)
                            .callback(pl)
                            .start();
                }
            }
        });
    }

    private void showShareDialog() {
        // The share content is fixed and independent of the loaded list: a set title, the one-stop
        // link, no image and an empty description.
        ShareDialog dialog = ShareDialog.newInstance("一站式攻略", "http://h5.travel-guide.example/#/oneStop", null,"");
        dialog.show(getSupportFragmentManager(), "share_dia");
    }


    @Override
    public void TransmitData() {
        list = new ArrayList<>();
        // Created here so initData can attach it; if initData ran first, it would set a null
        // adapter.
        yzhlyAdapter = new YzhlyAdapter(mActivity, list);
        JudgeNetWork();
    }

    @Override
    public int ContentView() {
        return R.layout.activity_yzsly;
    }


    public void CheckAndRequest(Success success) {
        // Clearing all four matters because a tap checks a RadioButton by itself. Re-checking only
        // the button that matches day lets a second tap on the active filter leave it unchecked.
        one.setChecked(false);
        two.setChecked(false);
        three.setChecked(false);
        four.setChecked(false);
        Map<String, Object> map = new HashMap<>();
        // A day value outside the constants falls through with no button checked and no
        // productModel, the same as DAY_ALL.
        switch (day) {
            case DAY_ALL:
                break;
            case DAY_ONE:
                one.setChecked(true);
                map.put("productModel", day);
                break;
            case DAY_TWO:
                two.setChecked(true);
                map.put("productModel", day);
                break;
            case DAY_THREE:
                three.setChecked(true);
                map.put("productModel", day);
                break;
            case DAY_FOUR:
                four.setChecked(true);
                map.put("productModel", day);
                break;
        }
        // pageSize comes from CommonUtil, and type is always 7 whatever the filter.
        map.put("pageNo", refreshCount);
        map.put("pageSize", CommonUtil.pageSize);
        map.put("type", 7);
        // The caller's Success decides whether the returned page replaces list or extends it.
        HttpUtil.Map(mActivity, WebService.Two_Yzsgl, map, success);
    }

    /**
     * Clears before adding, so the shown rows are exactly the returned page.
     */
    Success replaceList = new Success() {
        @Override
        public void Success(String json) {
            list.clear();
            list.addAll(JsonUtils.getList(json, Product2.class));
            yzhlyAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(yzhlyAdapter);
        // This activity is both the refresh listener and the load-more listener.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

    }


    @Override
    public void onClick(View v) {
        // The page resets before any branch, so a filter change always asks for page 1: after
        // loading pages 1 to 3, tapping two sends pageNo 1 and replaceList drops the old rows.
        refreshCount = 1;
        switch (v.getId()) {
            case R.id.activity_yzsly_one:
                // Tapping the active filter turns it off, so DAY_ONE tapped again becomes DAY_ALL
                // and productModel is dropped; from any other value the tap selects DAY_ONE.
                if (day == DAY_ONE) {
                    day = DAY_ALL;
                } else {
                    day = DAY_ONE;
                }
                CheckAndRequest(replaceList);
                break;

            case R.id.activity_yzsly_two:
                if (day == DAY_TWO) {
                    day = DAY_ALL;
                } else {
                    day = DAY_TWO;
                }
                CheckAndRequest(replaceList);
                break;

            case R.id.activity_yzsly_three:
                if (day == DAY_THREE) {
                    day = DAY_ALL;
                } else {
                    day = DAY_THREE;
                }
                CheckAndRequest(replaceList);
                break;

            case R.id.activity_yzsly_four:
                if (day == DAY_FOUR) {
                    day = DAY_ALL;
                } else {
                    day = DAY_FOUR;
                }
                CheckAndRequest(replaceList);
                break;
        }
    }

    // 网络是否可用
    @Override
    public void JudgeNetWork() {
        if (NetUtils.isNetworkAvailable()) {
            NetworkAvailable();
        } else {
            noNetworkAvailable();
        }
    }

    // 网络可用时，显示主界面，并请求数据
    @Override
    public void NetworkAvailable() {
        // Shows the list and re-requests with the current filter and page.
        recyclerView.setVisibility(View.VISIBLE);
        no_network.setVisibility(View.GONE);
        CheckAndRequest(replaceList);
    }

    // 网络不可用时，隐藏主界面，显示无网络界面
    @Override
    public void noNetworkAvailable() {
        // Only visibility changes here; the list contents stay as they were.
        recyclerView.setVisibility(View.GONE);
        no_network.setVisibility(View.VISIBLE);

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page advances before the request and goes back if it fails. Results are appended
        // and the footer is finished in either callback.
        refreshCount++;
        CheckAndRequest(new Success() {
            @Override
            public void Success(String json) {
                // Rows for page n go after the rows already loaded from pages 1 to n-1.
                list.addAll(JsonUtils.getList(json,
                        Product2.class));
                yzhlyAdapter.notifyDataSetChanged();
                refreshlayout.finishLoadmore();
            }

            @Override
            public void Failure() {
                // A failed page 3 leaves refreshCount at 2, so the next pull asks for page 3
                // again.
                refreshCount--;
                refreshlayout.finishLoadmore();
            }
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshlayout.autoRefresh();
        // Page 1 here means the next load-more asks for page 2.
        refreshCount = 1;
        CheckAndRequest(new Success() {
            @Override
            public void Success(String json) {
                // The list is cleared only once the response arrives, so the old rows stay visible
                // while refreshing.
                list.clear();
                list.addAll(JsonUtils.getList(json,
                        Product2.class));
                yzhlyAdapter.notifyDataSetChanged();
                refreshlayout.finishRefresh();
            }
        });

    }
}
