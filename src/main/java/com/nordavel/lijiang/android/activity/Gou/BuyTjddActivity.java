/*
 * Builds and submits an order for shopping-cart items passed in as JSON, showing the items, a VIP
 * saving, a delivery choice, a coupon and a points entry with live totals. TransmitData parses the
 * items and prepares the order lines and store details. AfterViews fills the list and requests the
 * member's point balance, and listeners recompute the discount and payment whenever points, coupon
 * or delivery change. The coupon and address pickers are started with request code 100 and answer
 * through result codes handled in onActivityResult. Submitting checks the points and a
 * non-negative payment, posts the order, opens the order page and removes the bought items from
 * the local cart.
 */
package com.nordavel.lijiang.android.activity.Gou;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.DataBase.ShopCarHelper;
import com.nordavel.lijiang.android.DataBase.ShoppingCar;
import com.nordavel.lijiang.android.Enity.Address;
import com.nordavel.lijiang.android.Enity.Coupon;
import com.nordavel.lijiang.android.Enity.OrderAtt;
import com.nordavel.lijiang.android.Enity.Store;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.Mine.MyShoppingAdListActivity;
import com.nordavel.lijiang.android.activity.Mine.MyTicktListActivity;
import com.nordavel.lijiang.android.activity.Order.BuyOrderActivity;
import com.nordavel.lijiang.android.adapter.BuyTjddAdapter;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.KeyboardUtils;
import com.nordavel.lijiang.android.utils.PriceHelper;
import com.nordavel.lijiang.android.utils.TitleView;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BuyTjddActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.activity_buytjdd_rl)    RecyclerView recyclerView;
    @BindView(R.id.activity_buytjdd_title) TitleView titleView;
    @BindView(R.id.activity_buy_commit)    Button commit; // 提交订单
    @BindView(R.id.psfs)                   TextView tv_psfs; // 配送方式
    @BindView(R.id.buy_tjdd_payment)       TextView payment; // 支付金额
    @BindView(R.id.buy_tjdd_discount)      TextView discount; //优惠金额
    @BindView(R.id.tv_point)               EditText ed_point;
    @BindView(R.id.vipll)                  LinearLayout vipll;
    @BindView(R.id.vip)                    TextView vip;
    @BindView(R.id.activity_psfs)          LinearLayout psfs; // 选择配送方式
    @BindView(R.id.activity_tv_yhq)        TextView tv_yhq; //优惠券
    @BindView(R.id.activity_yhq)           LinearLayout yhq; //优惠券

    private BuyTjddAdapter buyTjddAdapter;
    private List<ShoppingCar> buyProductList; // 商品数据
    /**
     * One order line per cart item; the lines are built in TransmitData and sent as the order
     * list.
     */
    private List<OrderAtt> orderAtts;
    /**
     * Shared by onClick and the order success callback; onClick resets it so only picker clicks
     * start an activity.
     */
    private Intent intent = null;
    public boolean isMorePoint = false; //积分超出可用
    /**
     * True after the address picker returns with a delivery address; false means self pickup at
     * the store.
     */
    private boolean isAddress = false;
    /**
     * Point balance returned by the server; it stays 0 until that request succeeds, so until then
     * any positive entry counts as too many.
     */
    private double integral = 0; //总积分
    /**
     * Points that passed the balance check, used in the totals and sent with the order; 0 when the
     * entry is empty or too large.
     */
    private double post_integral = 0; //上传积分
    private ShopCarHelper shopCarHelper;

    /**
     * The chosen coupon, or null when none is selected.
     */
    private Coupon coupon;
    private Address address;
    /**
     * Raw item JSON, kept so it can be passed on to the order page.
     */
    private String data;
    /**
     * Filled by the store request and passed to both the address picker and the order page.
     */
    private String storeAddress;
    private String mobile; //联系电话

    @Override
    public int ContentView() {
        return R.layout.activity_buytjdd;
    }

    @Override
    public void TransmitData()
    {
        shopCarHelper = new ShopCarHelper();
        // The caller supplies a JSON list of cart items; id is the store to look up and is -1 when
        // the extra is absent.
        data = getIntent().getStringExtra("data");
        int id = getIntent().getIntExtra("id", -1);
        buyProductList = JSONObject.parseArray(data, ShoppingCar.class);
        orderAtts = new ArrayList<>();
        // Copies each item's count, product id and model into an order line; the count text must
        // parse as an integer.
        for (int i = 0; i < buyProductList.size(); i++)
        {
            OrderAtt orderAtt = new OrderAtt();
            orderAtt.setNumber(Integer.valueOf(buyProductList.get(i).getProductCount()));
            orderAtt.setProductId(buyProductList.get(i).getProductId());
            orderAtt.setProductModel(buyProductList.get(i).getProductModel());
            orderAtts.add(orderAtt);
        }
        //vip优惠=原价-现价
        double vipSaving = 0;
        for (int i = 0; i < buyProductList.size(); i++) {
            // Each item adds (price - presentPrice) * count to the saving; for example, price 100,
            // present price 90 and count 2 add 20.
            vipSaving = vipSaving + (Double.valueOf(buyProductList.get(i).getPrice()) - Double.valueOf(buyProductList.get(i).getPresentPrice())) * Double.valueOf(buyProductList.get(i).getProductCount());
        }
        // When there is no saving the VIP row is hidden rather than showing zero.
        if (vipSaving == 0) {
            vipll.setVisibility(View.GONE);
        } else {
            vip.setText("VIP会员共优惠" + vipSaving + "元");
        }
        requestStoreAddress(id);
    }

    /**
     * Fetches the store record and sets the pickup text with the store's phone number, which is
     * the delivery shown until an address is picked.
     */
    private void requestStoreAddress(int id) {
        Achilles.newHttp(mActivity)
                .Url(WebService.Two_Detail)
                .addParams("id", id)
                .Heel(new Heel() {
                    @Override
                    public void Success(String json) {
                        Store store = JsonUtils.getOnlyOne(json, Store.class);
                        storeAddress = store.getAddress();
                        mobile = store.getMobile();
                        tv_psfs.setText("配送:用户自提(" + mobile + ")");
                    }
                })
                .Shoot();
    }

    @Override
    public void AfterViews()
    {
        titleView.setStyle(0);
        // buyProductList comes from TransmitData, which must have run before this.
        buyTjddAdapter = new BuyTjddAdapter(mActivity,buyProductList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(buyTjddAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Loads the point balance that the points entry is checked against.
        RequestServer(); // 初始化积分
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
            }
        });
        commit.setOnClickListener(this);
        yhq.setOnClickListener(this);
        psfs.setOnClickListener(this);
        ed_point.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Opens the soft keyboard when the points field gains focus.
                if (hasFocus){ KeyboardUtils.toggleSoftKeyboard(mActivity);}
            }
        });
        ed_point.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end of the text after each edit.
                ed_point.setSelection(s.toString().length());
                // Points apply only when the entry is at most the available integral. For example,
                // with 500 available, an entry of 600 applies 0 and sets isMorePoint, which blocks
                // submit. Empty text, or only a point or sign, applies 0.
                if (!TextUtils.isEmpty(s.toString().replaceAll("[.-]", ""))) {
                    double points = Double.valueOf(s.toString());
                    if (points <= integral) {
                        post_integral = points;
                        isMorePoint = false;
                    } else {
                        isMorePoint = true;
                        post_integral = 0;
                        ToastUtil.showToast(mActivity, "超出可用积分", 1000);
                    }
                } else {
                    isMorePoint = false;
                    post_integral = 0;
                }
                // Both labels are recomputed from the current coupon and the accepted points on
                // every change.
                discount.setText(getString(R.string.yiyouhu, CommonUtil.PriceDouble(PriceHelper.Discout(coupon, post_integral))));
                payment.setText(PriceHelper.Payment(buyProductList, coupon, post_integral));
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        // Cleared so that a commit click, which sets no picker intent, starts nothing below.
        intent = null;
        switch (v.getId())
        {
            case R.id.activity_psfs:
                // 页面跳转,带开关,回调更新
                intent = new Intent(mActivity, MyShoppingAdListActivity.class);
                intent.putExtra("isFromOrder",true);
                // Flag values read by the address picker; the store address is passed along with
                // them.
                intent.putExtra("address",100);
                intent.putExtra("address1",storeAddress);
                break;
            case R.id.activity_yhq:
                // 页面跳转,带开关,回调更新
                intent = new Intent(mActivity, MyTicktListActivity.class);
                intent.putExtra("isFromOrder",true);
                // Coupons are looked up for the first item's company, using the goods total from
                // PriceHelper.price.
                intent.putExtra("companyId",buyProductList.get(0).getCompanyId());
                intent.putExtra("type",5);
                intent.putExtra("ticketMoney",PriceHelper.price(buyProductList));
                break;
            case R.id.activity_buy_commit: // 提交数据
                buyCommit();
                break;
        }
        // Both pickers share request code 100; their answers are told apart by result code.
        if (intent!=null)
        { startActivityForResult(intent, 100); }
    }

    private void buyCommit()
    {
        // An entry above the balance blocks submission, even though post_integral has already been
        // reset to 0.
        if (isMorePoint) {
            ToastUtil.showToast(mActivity, "超出可用积分", 1000);
        } else {
            // A negative payment means the coupon and points exceed the total, so the order is not
            // sent.
            if (PriceHelper.PayMent(buyProductList, coupon, post_integral) < 0)
            { ToastUtil.showToast(mActivity, "优惠金额超出总价,请调整", 0);}
            else
            {
                Achilles.newHttp(mActivity)
                        .Url(WebService.Two_Shop)
                        .Token(true)
                        .ShowDialog(true)
                        .TitleString("正在生成订单")
                        .Type(1)
                        .addParams("memberId", Integer.valueOf(LoginActivity.getUserId(mActivity)))
                        .addParams("integral", post_integral)
                        .addParams("couponId", coupon != null ? Integer.valueOf(coupon.getId()) : null)
                        .addParams("list", orderAtts)
                        .addParams("orderType", 1)
                        .addParams("sailingType", isAddress ? 1 : 2)
                        .addParams("companyId", Integer.valueOf(buyProductList.get(0).getCompanyId()))
                        .addParams("memberAddressId", isAddress ? Integer.valueOf(address.getId()) : null)
                        .addParams("orderName", buyProductList.get(0).getName())
                        .addParams("imageUrl", buyProductList.get(0).getImagePath())
                        .Heel(new Heel() {
                            @Override
                            public void Success(String json) {
                                // The order page receives the server's response, the item JSON and
                                // the store address.
                                intent = new Intent(mActivity, BuyOrderActivity.class);
                                intent.putExtra("data", json);
                                intent.putExtra("product", data);
                                intent.putExtra("address1",storeAddress);
                                startActivity(intent);
                                // Bought items are removed from the local cart only after the
                                // order has been created.
                                shopCarHelper.delete(buyProductList);
                            }
                        })
                        .Shoot();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the result code from either picker: 201 means a coupon was chosen, 204 an
        // address was chosen, and 205 the coupon was cleared.
        switch (resultCode)
        {
            case 201: // 优惠券
                coupon = (Coupon) data.getSerializableExtra("tickt");
                // Shows the coupon's offset amount, then recomputes the totals with the points
                // already entered.
                tv_yhq.setText(coupon.getOffsetAmount());
                discount.setText(getString(R.string.yiyouhu, CommonUtil.PriceDouble(PriceHelper.Discout(coupon,post_integral))));
                payment.setText(PriceHelper.Payment(buyProductList,coupon,post_integral));
                break;
            case 204: // 地址
                address = (Address) data.getSerializableExtra("address");
                // When isAddress is false the picker chose self pickup, so the store phone text is
                // restored.
                isAddress = data.getBooleanExtra("isAddress",false);
                if (isAddress)
                {
                    String psfs = "配送:"+address.getProvinceName()+address.getCityName() +address.getAreaName() +address.getAddress();
                    tv_psfs.setText(psfs);
                }
                else
                {
                    tv_psfs.setText("配送:用户自提("+mobile+")");
                }
                break;
            case 205: // 无券
                // Clearing the coupon recomputes the totals with points alone.
                coupon = null;
                tv_yhq.setText("请选择");
                discount.setText(getString(R.string.yiyouhu,CommonUtil.PriceDouble(PriceHelper.Discout(null,post_integral))));
                payment.setText(PriceHelper.Payment(buyProductList,null,post_integral));
                break;
        }
    }

    @Override
    public void RequestServer() {
        Achilles.newHttp(mActivity)
                .Url(WebService.PointAll)
                .Token(true)
                .Heel(new Heel() {
                    @Override
                    public void Success(String json) {
                        // The balance is read as an integer and then stored as a double.
                        integral = JSONObject.parseObject(json).getIntValue("result");
                        ed_point.setHint(getString(R.string.canpoint, CommonUtil.PriceDouble(integral)));
                        // The totals here are computed with zero points, regardless of any entry
                        // already made.
                        discount.setText(getString(R.string.yiyouhu, CommonUtil.PriceDouble(PriceHelper.Discout(coupon,0))));
                        payment.setText(PriceHelper.Payment(buyProductList,coupon,0));
                    }
                }).Shoot();
    }
}
