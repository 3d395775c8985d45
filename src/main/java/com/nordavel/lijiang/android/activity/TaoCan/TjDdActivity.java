/*
 * Builds and submits an order for one package. RequestServer loads the user's point balance and
 * the package detail; the detail sets up the discount and points rows and fills the date list from
 * its hotel, ticket and car products. Quantity, coupon and points entered here are kept in count,
 * coupon and post_integral, and each change reprices through PriceHelper with all three. Dates
 * come back from DateActivity through onActivityResult. Tjdd2TcOrder checks required dates,
 * contact and point limit before posting the order and opening TcOrderActivity with the server's
 * result plus the locally chosen dates and store names.
 */
package com.nordavel.lijiang.android.activity.TaoCan;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.Enity.Coupon;
import com.nordavel.lijiang.android.Enity.FinalOrder;
import com.nordavel.lijiang.android.Enity.OrderAtt;
import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.Enity.TcXq;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.activity.DateActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.Mine.MyTicktListActivity;
import com.nordavel.lijiang.android.activity.Order.TcOrderActivity;
import com.nordavel.lijiang.android.adapter.TcTjddAdapter;
import com.nordavel.lijiang.android.utils.AmountView;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.KeyboardUtils;
import com.nordavel.lijiang.android.utils.PriceHelper;
import com.nordavel.lijiang.android.utils.TimeUtil;
import com.nordavel.lijiang.android.utils.TitleView;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements TcTjddAdapter.DateHelper so each date row in the list can call turn to open the date
 * picker for its product.
 */
public class TjDdActivity extends BaseActivity implements View.OnClickListener, TcTjddAdapter.DateHelper {

    @BindView(R.id.activity_tjdd_title)
    TitleView titleView;
    @BindView(R.id.amountView)
    AmountView amountView;
    @BindView(R.id.activity_tjdd_commit)
    Button commit; // 提交订单
    @BindView(R.id.activity_yhq)
    LinearLayout yhq;
    @BindView(R.id.activity_tv_tickt)
    TextView tv_ticket; // 优惠券
    @BindView(R.id.activity_tv_point)
    EditText ed_point;
    @BindView(R.id.activity_tjdd_name)
    EditText ed_name;
    @BindView(R.id.activity_tjdd_phone)
    EditText ed_phone;
    @BindView(R.id.activity_tjdd_youhui)
    TextView discount;
    @BindView(R.id.activity_tjdd_zhifu)
    TextView payment;
    @BindView(R.id.activity_tjdd_date)
    TextView activity_tjdd_date;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.vipll)
    LinearLayout vipll;
    @BindView(R.id.packagename)
    TextView packagename;
    @BindView(R.id.buy_point_ll)
    LinearLayout buy_point_ll;
    @BindView(R.id.buy_getPoint)
    TextView buy_getPoint;
    @BindView(R.id.getpoint)
    View getpoint;
    @BindView(R.id.date_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.lxrTextView)
    TextView lxrTextView;
    /**
     * Package quantity, starting at 1 and replaced by each AmountView change; every price, the
     * coupon screen's ticketMoney and the submitted number read it.
     */
    int count = 1;

    private TcTjddAdapter tcTjddAdapter;
    /**
     * Holds only hotel, car and ticket products of the package, in server order; the adapter holds
     * this same list, so adding to it or editing its items needs notifyDataSetChanged.
     */
    private List<Product2> dateList;
    private int shipId;
    /**
     * Null until the detail request succeeds; the handlers that read the price check for null
     * first.
     */
    private TcXq onlyOne;// 服务器端的套餐详情
    private Coupon coupon;
    private String hotelStore,ticketStore,carStore = null; // 商铺
    /**
     * Each stays null until that type's date is picked, and submission refuses to go on while a
     * type the package has still lacks one.
     */
    private String hotelStartDay, carStartDay, ticketDay, hotelEndDay,carEndDay; // 酒店/房车/门票 日期
    private boolean hasTicket,hasHotel,hasCar;
    /**
     * True while the typed points exceed the balance; Tjdd2TcOrder refuses to submit while it is
     * set.
     */
    private boolean isMorePoint = false;
    /**
     * Taken from the product's num and written into the order's hotel and car numbers after
     * submission.
     */
    private int hotelNum,carNum;
    /**
     * Reused for both the coupon list and the date picker launches.
     */
    private Intent intent = null;

    @Override
    public int ContentView() {
        return R.layout.activity_tjdd;
    }

    @Override
    public void TransmitData() {
        // Defaults to -1 when the caller gave no shipId; it is sent unchanged as packageId.
        shipId = getIntent().getIntExtra("shipId", -1);
        RequestServer();
    }

    @Override
    public void AfterViews() {

        titleView.setStyle(0);

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder("联系人 *");
        // Grey covers the three label characters (0 to 3) and red covers only the asterisk at
        // index 4, leaving the space between them uncoloured.
        spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new ForegroundColorSpan(Color.RED), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        lxrTextView.setText(spannableBuilder);

        ed_phone.setText(CommonUtil.getMobile(mActivity));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        activity_tjdd_date.setText(TimeUtil.getYesTime());
        dateList = new ArrayList<>();
        // The adapter gets the same list object that initTextView later fills, plus this activity
        // as its date callback.
        tcTjddAdapter = new TcTjddAdapter(mActivity, dateList, this);
        recyclerView.setAdapter(tcTjddAdapter);
    }

    @Override
    public void RequestServer() {

        // 获取积分额度
        Achilles.newHttp(mActivity).Url(WebService.PointAll).Token(true).Heel(new Heel() {
            @Override
            public void Success(String msg) {

                // 用户的全部积分
                integral = JSONObject.parseObject(msg).getDoubleValue("result");
                ed_point.setHint("可用积分" + CommonUtil.PriceDouble(integral));

            }
        }).Shoot();

        // 请求套餐详情
        Map<String, Object> map = new HashMap<>();
        map.put("packageId", shipId);
        HttpUtil.Map(mActivity, WebService.Two_TcXq, map, new Success() {
            @Override
            public void Success(String json) {

                onlyOne = JsonUtils.getOnlyOne(json, TcXq.class);

                // A package with zero integration hides both point rows.
                if (onlyOne.packageInfo.getIntegration() == 0) {
                    buy_point_ll.setVisibility(View.GONE);
                    getpoint.setVisibility(View.GONE);
                } else {
                    // The shown amount is integration × CommonUtil.Point, cut to int. The grey
                    // span starts at character 4 and is as long as that amount's decimal text.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.buyPoint, (int) (onlyOne.packageInfo.getIntegration() * CommonUtil.Point)));
                    // For example, if the amount is 120, its text "120" has length 3, so the grey
                    // span runs from 4 to 7.
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 4, ((int) (onlyOne.packageInfo.getIntegration() * CommonUtil.Point) + "").length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    buy_getPoint.setText(ssb);
                }

                // A discount of 100 means full price, so the member row is hidden; otherwise the
                // value is shown divided by ten, e.g. 85 becomes 8.5.
                if (onlyOne.packageInfo.getDiscount() == 100) {
                    vipll.setVisibility(View.GONE);
                } else {
                    vip.setText(getString(R.string.zhekou, CommonUtil.PriceDouble(onlyOne.packageInfo.getDiscount() / 10.0)));
                }

                initTextView(onlyOne);
                packagename.setText(onlyOne.packageInfo.getName());
                // The first price uses the quantity and points chosen while the detail was loading.
                payment.setText(PriceHelper.Payment(onlyOne.packageInfo.getPresentPrice(), count, coupon, post_integral));
                // Starts at zero; the coupon and points handlers replace it with the real amount.
                discount.setText("以优惠0");
            }
        });
    }

    /**
     * @param onlyone 套餐详情
     */
    public void initTextView(TcXq onlyone) {
        // Types 2, 4 and 3 are hotel, ticket and car; products of any other type are left out of
        // the date list and get no date. When two products share a type, both rows are listed but
        // the later one's name and num win.
        for (int i = 0; i < onlyone.productList.size(); i++) {
            Product2 product = onlyone.productList.get(i);
            if (product.getType() == 2) { // 酒店
                hotelStore = product.getName();
                hasHotel = true;
                hotelNum = product.getNum();
                dateList.add(product);
            } else if (product.getType() == 4) { // 门票
                ticketStore = product.getName();
                hasTicket = true;
                dateList.add(product);
            } else if (product.getType() == 3) { // 车辆
                carStore = product.getName();
                hasCar = true;
                carNum = product.getNum();
                dateList.add(product);
            }
        }
        // One refresh after the loop.
        tcTjddAdapter.notifyDataSetChanged();
    }

    private double integral = 0; // 可用积分
    private double post_integral = 0; // 本次使用的积分, 用于计算和提交

    @Override
    public void initViewListener() {

        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(int amount) {
                // Stored even while the detail is still loading; the price text is only redrawn
                // once onlyOne exists.
                count = amount;
                if (onlyOne != null) payment.setText(PriceHelper.Payment(onlyOne.packageInfo.getPresentPrice(), amount, coupon, post_integral));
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

        commit.setOnClickListener(this);
        yhq.setOnClickListener(this);

        ed_point.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Opens the soft keyboard when the points field gains focus.
                if (hasFocus) KeyboardUtils.toggleSoftKeyboard(mActivity);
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
                // Keeps the caret at the end after each edit.
                ed_point.setSelection(s.toString().length()); // 光标移到末尾
                // Dots and minus signs are stripped only for this emptiness test; the parsed text
                // still contains them. With a balance of 50, "30" sets post_integral to 30, while
                // "80" sets it to 0, sets isMorePoint and shows a toast.
                if (!TextUtils.isEmpty(s.toString().replaceAll("[.-]", ""))) {
                    double points = Double.valueOf(s.toString());
                    // Above the limit, no points are applied and isMorePoint blocks submission.
                    // Empty input, or only a point or sign, clears both.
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
                // The discount text reflects the current coupon plus the newly accepted points.
                discount.setText(getString(R.string.yiyouhu, CommonUtil.PriceDouble(PriceHelper.Discout(coupon, post_integral))));
                if (onlyOne != null) payment.setText(PriceHelper.Payment(onlyOne.packageInfo.getPresentPrice(), count, coupon, post_integral));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_tjdd_commit: // 提交
                Tjdd2TcOrder();
                break;
            case R.id.activity_yhq: // 优惠券
                // The coupon list needs the package id and price, so taps before the detail loads
                // do nothing.
                if (onlyOne == null) break;
                intent = new Intent(mActivity, MyTicktListActivity.class);
                intent.putExtra("productId", onlyOne.packageInfo.getId());
                intent.putExtra("type", 8);
                intent.putExtra("isFromOrder", true);
                // Order total before discounts, e.g. a present price of 200 with count 3 sends
                // 600.
                intent.putExtra("ticketMoney", onlyOne.packageInfo.getPresentPrice()*count);
                // Request code 100; the answer is told apart below by the result code 201 or 205,
                // not by this code.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code the child screen sets: 201 for a chosen coupon, 205 for no
        // coupon, 300 for dates from DateActivity.
        switch (resultCode) {
            case 201: // 优惠券
                // The chosen coupon arrives under the "tickt" extra; its offset amount is shown,
                // then discount and payment are recomputed with the current points.
                coupon = (Coupon) data.getSerializableExtra("tickt");
                tv_ticket.setText(coupon.getOffsetAmount() + "");
                discount.setText(getString(R.string.yiyouhu, CommonUtil.PriceDouble(PriceHelper.Discout(coupon,post_integral))));
                payment.setText(PriceHelper.Payment(onlyOne.packageInfo.getPresentPrice(), count, coupon,post_integral));
                break;
            case 205: // 选不使用优惠券
                // Dropping the coupon leaves the points in place and reprices with the points
                // alone.
                coupon = null;
                tv_ticket.setText("请选择");
                discount.setText(getString(R.string.yiyouhu, CommonUtil.PriceDouble(PriceHelper.Discout(null,post_integral))));
                payment.setText(PriceHelper.Payment(onlyOne.packageInfo.getPresentPrice(), count, null,post_integral));


                break;
            case 300: // 日期回传
                // Hotel and car dates each come as a start and an end. Any other type is a single
                // ticket day.
                int type = data.getIntExtra("type", -1);
                if (type == 2) { // 酒店入住日期选择
                    hotelStartDay = data.getStringExtra("day1");
                    hotelEndDay = data.getStringExtra("day2");
                } else if (type == 3){ // 日期房车选择
                    carStartDay = data.getStringExtra("day1");
                    carEndDay = data.getStringExtra("day2");
                } else { // 门票
                    ticketDay = data.getStringExtra("day1");
                }

                // Copies the stored dates onto every listed product of the matching type; a type
                // with no date picked yet keeps whatever text it had. Only the start date is shown
                // for hotels and cars.
                for (Product2 product2 : dateList) {
                    if (product2.getType() == 2) {
                       if(hotelStartDay!= null) product2.setTimeString(hotelStartDay);
                    } else if(product2.getType() == 3){
                      if(carStartDay!=null )  product2.setTimeString(carStartDay);
                    } else if(product2.getType() == 4){
                     if(ticketDay!=null) product2.setTimeString(ticketDay);
                    }
                }

                tcTjddAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 提交套餐订单
     */
    public void Tjdd2TcOrder() {
        if (onlyOne == null) return;
        // PriceHelper.PayMent returns a number; a negative result means the discounts exceed the
        // total and the order is stopped.
        double pay = PriceHelper.PayMent(onlyOne.packageInfo.getPresentPrice(), count, coupon, post_integral);


        if (pay < 0) {
            ToastUtil.showToast(mActivity, "优惠金额超出总价,请调整", 0);
            return;
        }

        // Checks run in a fixed order: price, hotel dates, ticket day, car dates, contact, points,
        // and the first failure shows a toast and returns. Hotel and car each need both start and
        // end.
        if ((hasHotel && hotelStartDay == null) || (hasHotel && hotelEndDay == null) ){
            ToastUtil.showToast(mActivity, "请选择日期", 1000);
            return;
        }

        if ((hasTicket && ticketDay == null) ) {
            ToastUtil.showToast(mActivity, "请选择日期", 1000);
            return;
        }
        if ((hasCar && carStartDay == null) || (hasCar && carEndDay == null)) {
            ToastUtil.showToast(mActivity, "请选择日期", 1000);
            return;
        }

        // Name and phone are read from the fields at this moment; the phone field was prefilled
        // from CommonUtil.getMobile but can be edited.
        if (TextUtils.isEmpty(getUserPhone()) || TextUtils.isEmpty(getUserName())) { // 联系人信息
            ToastUtil.showToast(mActivity, "请添加联系人信息", 1500);
            return;
        }

        if (isMorePoint) {
            ToastUtil.showToast(mActivity, "超出可用积分", 1000);
            return;
        }

        // 提交套餐订单
        List<OrderAtt> productAttList = new ArrayList<>();
        OrderAtt productAtt = new OrderAtt();
        productAtt.setHotelStartTime(hotelStartDay);
        productAtt.setHotelEndTime(hotelEndDay);
        productAtt.setCarStartTime(carStartDay);
        productAtt.setCarEndTime(carEndDay);
        productAtt.setTicketTime(ticketDay);
        productAtt.setPackageId(onlyOne.packageInfo.getId());
        productAtt.setNumber(count);
        productAttList.add(productAtt);

        Achilles.newHttp(mActivity)
                .Url(WebService.Two_Shop)
                .Token(true)
                .ShowDialog(true)
                .TitleString("正在生成订单")
                .Type(1)
                .addParams("memberId", LoginActivity.getUserId(mActivity))
                .addParams("integral", post_integral)
                .addParams("couponId", coupon != null ? coupon.getId()  : null ) // 优惠券编号
                .addParams("list", productAttList)
                .addParams("orderType", 3)
                .addParams("orderName", onlyOne.packageInfo.getName())
                .addParams("buyName", getUserName())
                .addParams("buyMobile", getUserPhone())
                .addParams("invalidTime", onlyOne.packageInfo.getInvalidTime())
                .addParams("imageUrl", onlyOne.packageInfo.getPictureUrl())
                .Heel(new Heel() {
            @Override
            public void Success(String msg) {
                Intent intent = new Intent(mActivity, TcOrderActivity.class); // 跳转到订单详情界面
                // The result's first list entry receives the dates, store names and hotel and car
                // numbers held here before the whole order is passed on as JSON text.
                FinalOrder finalOrder = JSONObject.parseObject(msg).getObject("result", FinalOrder.class);
                finalOrder.getList().get(0).setHotelStartTime(hotelStartDay);
                finalOrder.getList().get(0).setHotelEndTime(hotelEndDay);
                finalOrder.getList().get(0).setHotelStore(hotelStore);
                finalOrder.getList().get(0).setCarStartTime(carStartDay);
                finalOrder.getList().get(0).setCarEndTime(carEndDay);
                finalOrder.getList().get(0).setCarStore(carStore);
                finalOrder.getList().get(0).setTicketTime(ticketDay);
                finalOrder.getList().get(0).setTicketStore(ticketStore);
                finalOrder.getList().get(0).setHotelNumber(hotelNum);
                finalOrder.getList().get(0).setCarNumber(carNum);
                intent.putExtra("data", JSONObject.toJSONString(finalOrder));
                startActivity(intent);
            }
        }).Shoot();
    }

    /**
     * @return 用户姓名
     */
    public String getUserName() {
        return ed_name.getText().toString();
    }

    /**
     * @return 联系人电话
     */
    public String getUserPhone() {
        return ed_phone.getText().toString();
    }

    @Override
    public void turn(Product2 product2) {

        // Called from the adapter's date row.
        intent = new Intent(mActivity, DateActivity.class); // 跳转到日期选择界面

        intent.putExtra("type", product2.getType());
        // The product's num is passed under the "day" key.
        intent.putExtra("day", product2.getNum());
        if (onlyOne != null) { // 有效日期
            intent.putExtra("invalidTime", onlyOne.packageInfo.getInvalidTime());
        }
        // Request code 200; the picker answers with result code 300, read in onActivityResult
        // along with its "type" extra.
        startActivityForResult(intent, 200);
    }
}
