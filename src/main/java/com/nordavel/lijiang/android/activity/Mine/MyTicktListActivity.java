/*
 * Shows the user's coupons in a paged, pull-to-refresh list, lets them redeem a coupon code, and,
 * when opened from an order, lets them pick a coupon for that order. TransmitData reads the order
 * context from the launching intent, AfterViews and initViewListener set up the title bar, list
 * and listeners, and initData makes the first request and builds the adapter. Refresh, load-more
 * and a successful code exchange all go through getCouponList, which reads the shared pageNum, and
 * then rewrite the shared coupons list. A tapped coupon is checked by Judge, which chains isType,
 * isCompany, isProduct and isCanUse and, if all pass, returns the coupon with result code 201; the
 * title's second button instead returns 205 or opens the history list.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordavel.lijiang.android.Enity.Coupon;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.adapter.MyShopAddressListAdapter;
import com.nordavel.lijiang.android.adapter.MyTicketListAdapter;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.nordavel.lijiang.android.utils.TimeUtil;
import com.nordavel.lijiang.android.utils.TitleView;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The class itself serves all three interfaces: change_btn clicks go to onClick, and
 * refresh_layout's pull-down and load-more gestures go to onRefresh and onLoadmore.
 */
public class MyTicktListActivity extends BaseActivity implements View.OnClickListener, OnLoadmoreListener, OnRefreshListener {


    @BindView(R.id.activity_address_title)
    TitleView titleView;
    @BindView(R.id.activity_mypointlist_recycleview)
    RecyclerView activity_mypointlist_recycleview;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;

    @BindView(R.id.codeedit)
    EditText codeedit;
    @BindView(R.id.change_btn)
    Button change_btn;
    @BindView(R.id.change_layout)
    LinearLayout change_layout;

    MyTicketListAdapter couponAdapter;
    /**
     * Page requested by getCouponList, starting at 1; onRefresh and a successful exchange reset it
     * to 1, while onLoadmore raises it before asking, so the first load-more asks for page 2.
     */
    int pageNum = 1;

    /**
     * The list that item taps index with coupons.get(position); initData replaces it with the
     * first page, onRefresh and the exchange reload clear and refill it, and onLoadmore appends to
     * it.
     */
    ArrayList<Coupon> coupons = new ArrayList<>();
    /**
     * Order amount from the intent; -1 means none was passed, and then the list is neither sorted
     * nor given a minimum amount, even when isFromOrder is true.
     */
    private double ticketMoney = -1;
    /**
     * Held as strings because isCompany and isProduct compare them with the coupon's string ids.
     */
    private String companyId;
    private String productId;


    /**
     * Order type compared with the coupon's type in isType and passed on to isCompany and
     * isProduct; -1 when the intent carries none.
     */
    private int type;

    @Override
    public int ContentView() {
        return R.layout.activity_mytickttlist;
    }

    /**
     * True when opened to choose a coupon for an order; it switches the second title button
     * between cancel use and history, and only then do item taps run Judge.
     */
    private boolean isFromOrder;

    @Override
    public void TransmitData() {
        isFromOrder = getIntent().getBooleanExtra("isFromOrder", false);
        ticketMoney = getIntent().getDoubleExtra("ticketMoney", -1);
        // getIntExtra gives -1 when the extra is absent, so a missing id becomes the text "-1"
        // after concatenation, while a value of 12 becomes "12".
        companyId = getIntent().getIntExtra("companyId", -1) + "";
        productId = getIntent().getIntExtra("productId", -1) + "";
        Log.e("TAG", "TransmitData: " + companyId + "," + productId);
        type = getIntent().getIntExtra("type", -1);
    }


    @Override
    public void AfterViews() {
        setStatusBarColor();

        titleView.setRightGone(true);
        titleView.setRightTxtGone(false);


        // The title reads coupons; the second title text, handled by share() in initViewListener,
        // reads cancel use in order mode and history coupons otherwise.
        titleView.setTitleText("优惠券");
        if (isFromOrder) {
            titleView.setSecondTitleText("取消使用");
        } else {
            titleView.setSecondTitleText("历史优惠券");
        }

        activity_mypointlist_recycleview.setLayoutManager(new LinearLayoutManager(mActivity));
        activity_mypointlist_recycleview.addItemDecoration(new RecycleViewDivider(
                getBaseContext(), LinearLayoutManager.HORIZONTAL, 30, getResources().getColor(R.color.acbg)));
        //设置加载监听
        refresh_layout.setOnLoadmoreListener(this);
        //设置刷新监听
        refresh_layout.setOnRefreshListener(this);

        change_btn.setOnClickListener(this);

    }

    /**
     * Asks for page pageNum of size CommonUtil.pageSize with the user's token; callers set pageNum
     * first and parse result.list from the answer in their own callbacks.
     */
    private void getCouponList(final Success success) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", CommonUtil.getToken(this));
        map.put("pageNo", pageNum);
        map.put("pageSize", CommonUtil.pageSize);

        HttpUtil.Map(getBaseContext(), WebService.couponList, map, success);
    }

    /**
     * Redeems a code with the user's token; its success only starts onClick's reload of page 1,
     * and the answer itself is not read.
     */
    private void exchange(final String code, final Success success) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", CommonUtil.getToken(this));
        map.put("couponCode", code);
        HttpUtil.Map(getBaseContext(), WebService.exchange, map, success);
    }


    @Override
    public void initViewListener() {

        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                MyTicktListActivity.this.finish();
            }

            @Override
            public void share() {
                // In order mode the button cancels the choice: result 205 with no intent, unlike
                // the 201 with a coupon that Judge sends.
                if (isFromOrder) {
                    setResult(205);
                    finish();
                } else {
                    Intent intent = new Intent(MyTicktListActivity.this, MyTicktHistoryListActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void initData() {

        getCouponList(new Success() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void Success(String json) {
                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONObject object = jsonObject.getJSONObject("result");

                // The first page replaces the field outright; later callbacks clear, fill and sort
                // this same object in place.
                coupons = (ArrayList<Coupon>) JSONArray.parseArray(object.getJSONArray("list").toJSONString(), Coupon.class);
                // Sorting uses Coupon's natural ordering, runs before the adapter is built, and
                // only when an order amount was given.
                if (isFromOrder && ticketMoney != -1) {
                    Collections.sort(coupons);
                }
                couponAdapter = new MyTicketListAdapter(coupons);

                activity_mypointlist_recycleview.setAdapter(couponAdapter);

                if (isFromOrder && ticketMoney != -1) {
                    // The extra notify is needed because the minimum amount is set after
                    // setAdapter.
                    couponAdapter.setMinMoney(ticketMoney);
                    couponAdapter.notifyDataSetChanged();
                }

                couponAdapter.setOnRecyclerViewListener(new MyShopAddressListAdapter.OnRecyclerViewListener() {
                    @Override
                    public void onItemClick(int position) {

                        // Outside order mode a tap does nothing; positions index coupons, which in
                        // order mode is the sorted list.
                        if (isFromOrder) {
                            Coupon coupon = coupons.get(position);
                            Judge(coupon, ticketMoney, companyId, productId, type);
                        }

                    }

                    @Override
                    public boolean onItemLongClick(int position) {
                        return false;
                    }
                });

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_btn:
                // Blank or whitespace-only input shows the hint toast and sends nothing.
                if ("".equals(codeedit.getText().toString().trim())) {
                    ToastUtil.showToast(this, getResources().getString(R.string.mine_ticket_changedt_hint), Toast.LENGTH_LONG);
                    return;
                }
                exchange(codeedit.getText().toString(), new Success() {
                    @Override
                    public void Success(String json) {
                        // A successful redeem reloads the list from page 1, the same way onRefresh
                        // does.
                        pageNum = 1;
                        getCouponList(new Success() {
                            @Override
                            public void Success(String json) {
                                JSONObject jsonObject = JSONObject.parseObject(json);
                                JSONObject object = jsonObject.getJSONObject("result");

                                coupons.clear();
                                coupons.addAll(JSONArray.parseArray(object.getJSONArray("list").toJSONString(), Coupon.class));

                                // Until initData's first answer has created the adapter, the list
                                // is refilled but no notify or finishRefresh runs.
                                if (couponAdapter != null) {

                                    if (isFromOrder && ticketMoney != -1) {
                                        // Sorting again after the refill keeps the order-mode
                                        // ordering, and setMinMoney is repeated with the same
                                        // amount.
                                        Collections.sort(coupons);
                                        couponAdapter.setMinMoney(ticketMoney);
                                    }

                                    couponAdapter.notifyDataSetChanged();
                                    refresh_layout.finishRefresh();

                                }

                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    public void onLoadmore(final RefreshLayout refreshlayout) {
        // The page number rises before the request: after the first page, pageNum becomes 2 and
        // that page is appended.
        pageNum++;
        getCouponList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONObject object = jsonObject.getJSONObject("result");

                coupons.addAll(JSONArray.parseArray(object.getJSONArray("list").toJSONString(), Coupon.class));

                if (couponAdapter != null) {

                    if (isFromOrder && ticketMoney != -1) {
                        // The whole list, old pages and new, is re-sorted, so appended coupons may
                        // land among earlier ones.
                        Collections.sort(coupons);
                        couponAdapter.setMinMoney(ticketMoney);
                    }

                    couponAdapter.notifyDataSetChanged();
                    refresh_layout.finishLoadmore();
                }

            }
        });

    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // Refresh restarts paging at 1 and refills the list from the server's answer.
        pageNum = 1;
        getCouponList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONObject object = jsonObject.getJSONObject("result");

                coupons.clear();
                coupons.addAll(JSONArray.parseArray(object.getJSONArray("list").toJSONString(), Coupon.class));

                if (couponAdapter != null) {

                    if (isFromOrder && ticketMoney != -1) {
                        Collections.sort(coupons);
                        couponAdapter.setMinMoney(ticketMoney);
                    }

                    couponAdapter.notifyDataSetChanged();
                    refresh_layout.finishRefresh();
                }

            }
        });
    }


    /**
     * 对优惠券金额限制
     */

    public void Judge(Coupon coupon, double ticketMoney, String companyId, String productId, int cType) {

        // Checks run in a fixed order: expiry, use state, then the type, merchant and product
        // scopes, and last the minimum amount. The first failing check shows its toast and the
        // activity stays open, while a pass returns the coupon under extra "tickt" with result 201
        // and finishes. A false isBefore on expireTime is reported as expired, and use state 0 as
        // already used.
        if (!TimeUtil.isBefore(coupon.getExpireTime())) {
            ToastUtil.showToast(getBaseContext(), "该优惠券已过期", Toast.LENGTH_SHORT);
        } else if (coupon.getUseState() == 0) {
            ToastUtil.showToast(getBaseContext(), "该优惠券已经被使用了", Toast.LENGTH_SHORT);
        } else {
            // isType picks the path: 0 (no coupon type) goes straight to the amount check, 1 (same
            // type, 7 or 8) adds a product check, 2 (same type, any other) adds a merchant check,
            // and 3 (different type) falls to default with the type-mismatch toast.
            int isType = isType(coupon, cType);

            switch (isType) {
                case 0:
                    if (isCanUse(coupon, ticketMoney)) {
                        Intent intent = new Intent();
                        intent.putExtra("tickt", coupon);
                        setResult(201, intent);
                        finish();
                    } else {
                        ToastUtil.showToast(this, "满" + coupon.getCashAmount() + "元可使用此优惠券", Toast.LENGTH_SHORT);
                    }
                    break;
                case 1:
                    // Product result 0 (coupon names no product) and 1 (same id) both go on to the
                    // amount check, while 2 rejects.
                    int productMatch = isProduct(coupon, productId, cType);
                    switch (productMatch) {
                        case 0:
                        case 1:

                            if (isCanUse(coupon, ticketMoney)) {

                                Intent intent = new Intent();
                                intent.putExtra("tickt", coupon);
                                setResult(201, intent);
                                finish();
                            } else {
                                ToastUtil.showToast(this, "满" + coupon.getCashAmount() + "元可使用此优惠券", Toast.LENGTH_SHORT);
                            }
                            break;
                        case 2:
                            ToastUtil.showToast(mActivity, "该产品不可使用此优惠券", Toast.LENGTH_SHORT);
                            break;
                    }
                    break;
                case 2:
                    // Merchant result 0 (coupon names no merchant) or 2 (same merchant, type 5)
                    // goes to the amount check, 1 rejects, and 3 (same merchant, other type) also
                    // needs the product check below.
                    int isCompany = isCompany(coupon, cType, companyId);
                    switch (isCompany) {
                        case 0:
                        case 2:
                            if (isCanUse(coupon, ticketMoney)) {
                                Intent intent = new Intent();
                                intent.putExtra("tickt", coupon);
                                setResult(201, intent);
                                finish();
                            } else {
                                ToastUtil.showToast(this, "满" + coupon.getCashAmount() + "元可使用此优惠券", Toast.LENGTH_SHORT);
                            }
                            break;
                        case 1:
                            ToastUtil.showToast(mActivity, "该商户不能使用此优惠券", Toast.LENGTH_SHORT);
                            break;
                        case 3:
                            int productState = isProduct(coupon, productId, cType);
                            switch (productState) {
                                case 0:
                                case 1:

                                    if (isCanUse(coupon, ticketMoney)) {

                                        Intent intent = new Intent();
                                        intent.putExtra("tickt", coupon);
                                        setResult(201, intent);
                                        finish();
                                    } else {
                                        ToastUtil.showToast(this, "满" + coupon.getCashAmount() + "元可使用此优惠券", Toast.LENGTH_SHORT);
                                    }
                                    break;
                                case 2:
                                    ToastUtil.showToast(mActivity, "该产品不可使用此优惠券", Toast.LENGTH_SHORT);
                                    break;
                            }
                            break;
                    }
                    break;
                default:
                    ToastUtil.showToast(mActivity, "优惠券类型不一致", Toast.LENGTH_SHORT);
                    break;

            }
        }
    }


    /**
     * 优惠券的类型是否相等
     */
    public int isType(Coupon coupon, int type) {
        // Compares the coupon's type string with the number as text: coupon type "8" with type 8
        // gives 1, "5" with type 5 gives 2, "5" with type 7 gives 3, and a null or empty coupon
        // type gives 0 for any type.
        if (TextUtils.isEmpty(coupon.getCouponType())) {
            return 0;
        } else {
            if (coupon.getCouponType().equals(type + "")) {
                if (type == 7 || type == 8) {
                    return 1;
                } else {
                    return 2;
                }

            } else {
                return 3;
            }
        }
    }

    /**
     * 商户是否相等
     */
    public int isCompany(Coupon coupon, int type, String id) {
        // Returns 0 when the coupon names no merchant and 1 when it names another one; for the
        // same merchant it returns 2 if type is 5, else 3. id must not be null, and from
        // TransmitData it is at least "-1".
        if (TextUtils.isEmpty(coupon.getCompanyId())) {
            return 0;
        } else {
            if (id.equals(coupon.getCompanyId())) {
                if (type == 5) {
                    return 2;
                } else {
                    return 3;
                }
            } else {
                return 1;
            }
        }
    }

    /**
     * 产品id
     */
    public int isProduct(Coupon coupon, String id, int type) {
        int suit = 0;


        // Type 8 matches on the coupon's package id and every other type on its product id; both
        // give 0 for none, 1 for equal and 2 for different, so type 7 with productId "33" and
        // coupon product "33" gives 1.
        if (type == 8) {
            if (TextUtils.isEmpty(coupon.getPackageId())) {
                suit = 0;
            } else {
                if (id.equals(coupon.getPackageId())) {
                    suit = 1;
                } else {
                    suit = 2;
                }

            }
        } else {
            if (TextUtils.isEmpty(coupon.getProductId())) {
                suit = 0;
            } else {
                if (id.equals(coupon.getProductId())) {
                    suit = 1;
                } else {
                    suit = 2;
                }

            }
        }
        return suit;
    }

    /**
     * 判断是否能使用
     */
    public boolean isCanUse(Coupon coupon, double price) {
        boolean isture = true;

        // Only a cash amount strictly above the price blocks use, so an equal amount passes: cash
        // 100 is usable at price 100 but not at 99.5.
        if (coupon.getCashAmount() > price) {
            isture = false;
        }

        return isture;
    }

}
