/*
 * Order screen for one ticket product where the visitor picks a day from three date tiles, adds
 * visitors and places an order. TransmitData loads onlyOne and a starting price from the intent,
 * and must run before AfterViews, which reads onlyOne to fill the tiles from today and then calls
 * request. Every tile tap or calendar result sets ticketTime and calls request again, which swaps
 * price for the server's sum and calls setAllMoney. Visitors returned from CyxxActivity go into
 * list, which userInfoAdapter displays. NewOrder only posts when there are at least product_count
 * visitors and ticketTime is non-empty.
 */
package com.nordavel.lijiang.android.activity.Tjdd;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;

import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.Dialog.AttributeDialog;
import com.nordavel.lijiang.android.Enity.OrderAtt;
import com.nordavel.lijiang.android.Enity.Person;
import com.nordavel.lijiang.android.Enity.Product2;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.DingDanActivity;
import com.nordavel.lijiang.android.activity.DateActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.Mine.CyxxActivity;
import com.nordavel.lijiang.android.activity.Mine.MyTicktListActivity;
import com.nordavel.lijiang.android.activity.Order.AllOrderAvitvity;
import com.nordavel.lijiang.android.adapter.UserInfoAdapter;
import com.nordavel.lijiang.android.utils.AmountView;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.TimeUtil;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Type3Activity extends DingDanActivity {
    /**
     * Product read from the "data" extra; its name, id, discount window and prices are used
     * throughout.
     */
    private Product2 onlyOne;
    private TextView name, desc;
    private ImageButton show;
    private RecyclerView recyclerView;
    private LinearLayout add_person;
    /**
     * Visitors chosen so far; userInfoAdapter displays them and NewOrder sends them as
     * customerList, so each add is followed by notifyDataSetChanged.
     */
    private List<Person> list;
    private UserInfoAdapter userInfoAdapter;
    /**
     * Starts at the product's present price, then each successful request replaces it with the
     * server's sum.
     */
    private double price;
    private AmountView amountView;//张数+-
    /**
     * Starts at 1 and follows the AmountView; NewOrder also uses it as the smallest number of
     * visitors it accepts.
     */
    private int product_count = 1;//张数
    private TextView more, type_userInfo;
    private RelativeLayout check1, check2, check3;
    private TextView date1, date2, date3;
    private TextView money1, money2, money3;
    private TextView week1, week2, week3;
    private TextView info;
    /**
     * biaoji marks the selected date tile and white the others; Type3Activity_ViewBinding fills
     * both fields.
     */
    @BindDrawable(R.drawable.shape_oval_date1)
    Drawable biaoji;
    @BindDrawable(R.drawable.shape_oval_date)
    Drawable white;


    /**
     * Date strings of the three tiles as getData returned them, copied into ticketTime when a tile
     * is tapped.
     */
    public String day1, day2, day3;
    /**
     * The date sent to both the price request and the order; it becomes day1 each time the tiles
     * are rebuilt.
     */
    public String ticketTime;

    @Override
    public int Count() {
        return product_count;
    }

    @Override
    public double Price() {
        return price;
    }

    @Override
    public int Discount() {
        return onlyOne.getDiscount();
    }

    @Override
    public int Point() {
        return onlyOne.getIntegration();
    }

    @Override
    public void TransmitData() {
        onlyOne = (Product2) getIntent().getSerializableExtra("data");
        // This is only a starting value, shown until the first calculate response replaces it.
        price = onlyOne.getPresentPrice();
    }

    @Override
    public void AfterViews() {
        super.AfterViews();
        name = inflate.findViewById(R.id.activity_type3_name);
        desc = inflate.findViewById(R.id.activity_type3_desc);
        show = inflate.findViewById(R.id.activity_type3_show);
        add_person = inflate.findViewById(R.id.activity_add);
        recyclerView = inflate.findViewById(R.id.activity__rl);
        amountView = inflate.findViewById(R.id.amountView);
        more = inflate.findViewById(R.id.activity_more_date);
        type_userInfo = inflate.findViewById(R.id.type_userInfo);
        date1 = inflate.findViewById(R.id.activity_youtjdd_date1);
        date2 = inflate.findViewById(R.id.activity_youtjdd_date2);
        date3 = inflate.findViewById(R.id.activity_youtjdd_date3);
        money1 = inflate.findViewById(R.id.activity_youtjdd_money1);
        money2 = inflate.findViewById(R.id.activity_youtjdd_money2);
        money3 = inflate.findViewById(R.id.activity_youtjdd_money3);
        week1 = inflate.findViewById(R.id.activity_youtjdd_week1);
        week2 = inflate.findViewById(R.id.activity_youtjdd_week2);
        week3 = inflate.findViewById(R.id.activity_youtjdd_week3);
        check1 = inflate.findViewById(R.id.isChecked1);
        check2 = inflate.findViewById(R.id.isChecked2);
        check3 = inflate.findViewById(R.id.isChecked3);
        info = inflate.findViewById(R.id.activity_dianpu_info);
        name.setText(onlyOne.getName());
        desc.setText(TimeUtil.getYesTime());
        SpannableStringBuilder style1 = new SpannableStringBuilder("游客信息 *");
        // In "游客信息 *" the four characters take indexes 0 to 3 and the space index 4, so the range
        // 5 to 6 colors only the asterisk.
        style1.setSpan(new ForegroundColorSpan(Color.RED), 5, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        type_userInfo.setText(style1);
        // The same label is reformatted in the amount listener, so it keeps pace with
        // product_count.
        info.setText(getString(R.string.shiji, product_count));

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is turned off so the list moves with the surrounding page rather than
        // scrolling by itself.
        recyclerView.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        userInfoAdapter = new UserInfoAdapter(mActivity, list);
        recyclerView.setAdapter(userInfoAdapter);
        // Tiles start from today, and the first request prices the day1 tile that setDateAndMoney
        // selects.
        setDateAndMoney(getData(onlyOne, TimeUtil.Today()));
        request();

    }

    /**
     * Reads the day1..day3 and price1..price3 keys that getData writes, then selects tile 1 and
     * sets ticketTime to day1; it sends no request, so callers must call request afterwards.
     */
    public void setDateAndMoney(Map<String, String> data) {
        day1 = data.get("day1");
        day2 = data.get("day2");
        day3 = data.get("day3");
        // substring(5) drops the first five characters of each date, so every date string must be
        // at least five characters long.
        date1.setText(day1.substring(5));
        date2.setText(day2.substring(5));
        date3.setText(day3.substring(5));
        money1.setText(data.get("price1"));
        money2.setText(data.get("price2"));
        money3.setText(data.get("price3"));
        week1.setText(TimeUtil.getWeek(day1));
        week2.setText(TimeUtil.getWeek(day2));
        week3.setText(TimeUtil.getWeek(day3));
        IsChecked(1);
        ticketTime = day1;
    }


    @Override
    public void initViewListener() {
        super.initViewListener();
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(int amount) {
                // Only the count changes here: the total is recomputed from the current price with
                // no new request, and the info label is refreshed.
                product_count = amount;
                setAllMoney();
                info.setText(getString(R.string.shiji, product_count));
            }
        });
        add_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, CyxxActivity.class);
                // The chosen visitor comes back through onActivityResult, which checks the result
                // code 203, not this request code.
                startActivityForResult(intent, 100);
            }
        });
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onlyOne != null) {
                    new AttributeDialog.Builder(mActivity)
                            .setDes(onlyOne.getDescription())
                            .setImageList(onlyOne.getImageList())
                            .setData(onlyOne.getAttributeList())
                            .setOrder(false)
                            .create()
                            .show();
                }
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DateActivity.class);
                // The calendar gets the discount window and both prices. With discountPrice "80"
                // and discount 90, the extra is PriceDouble(80 × 90 / 100) = PriceDouble(72.0);
                // the extra is left out when the product has no discount price.
                intent.putExtra("type", 4);
                intent.putExtra("startTime", onlyOne.getDiscountStartTime());
                intent.putExtra("endTime", onlyOne.getDiscountEndTime());
                intent.putExtra("noDiscountPrice", onlyOne.getNoDisPresentPrice());
                if (onlyOne.getDiscountPrice() != null) {
                    intent.putExtra("discountPrice", CommonUtil.PriceDouble(Double.valueOf(onlyOne.getDiscountPrice()) * onlyOne.getDiscount() / 100));
                }
                startActivityForResult(intent, 200);
            }
        });
        // All three tiles go to this activity's onClick below.
        check1.setOnClickListener(this);
        check2.setOnClickListener(this);
        check3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first; this switch reacts only to the three tile
        // ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.isChecked1:
                // Each tile does the same three steps: mark it, take its date as ticketTime, then
                // fetch the price for that date.
                IsChecked(1);
                ticketTime = day1;
                request();
                break;
            case R.id.isChecked2:
                IsChecked(2);
                ticketTime = day2;
                request();
                break;
            case R.id.isChecked3:
                IsChecked(3);
                ticketTime = day3;
                request();
                break;
        }
    }

    /**
     * All tiles are reset before one is marked, so only one is ever highlighted; an index outside
     * 1..3 leaves none highlighted.
     */
    public void IsChecked(int index) {
        check1.setBackground(white);
        check2.setBackground(white);
        check3.setBackground(white);
        if (index == 1) {
            check1.setBackground(biaoji);
        } else if (index == 2) {
            check2.setBackground(biaoji);
        } else if (index == 3) {
            check3.setBackground(biaoji);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 203 is handled. The person is added only if Judge finds no visitor with
        // the same id, and otherwise a toast is shown.
        switch (resultCode) {
            case 203:
                Person person = (Person) data.getSerializableExtra("person");
                if (!Judge(person)) {
                    list.add(person);
                    userInfoAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(mActivity, "该用户已经被添加过了", 1000);
                }
                break;
        }
    }

    @Override
    public void DataFromDay(Intent data) {
        // The calendar's day becomes the first tile and the next two days follow it, so a date
        // beyond the three tiles can still be chosen.
        ticketTime = data.getStringExtra("day1");
        setDateAndMoney(getData(onlyOne, data.getStringExtra("day1")));
        IsChecked(1);
        request();
    }

    /**
     * Posts the product id and ticketTime to the calculate endpoint. On success, result.sum
     * becomes the new price and setAllMoney runs; a missing sum reads as 0 through getDoubleValue,
     * and a failed call leaves price unchanged.
     */
    public void request() {
        Achilles.newHttp(mActivity).Url(WebService.Two_Calculate)
                .Type(1)
                .Token(true)
                .addParams("productId", onlyOne.getId())
                .addParams("ticketTime", ticketTime)
                .Heel(new Heel() {
                    @Override
                    public void Success(String json) {
                        price = JSONObject.parseObject(json).getJSONObject("result").getDoubleValue("sum");
                        setAllMoney();
                    }
                })
                .Shoot();
    }

    /**
     * Scans list in order and stops at the first matching id; an empty list gives false.
     */
    public boolean Judge(Person person) {
        boolean b = false;
        for (Person item : list) {
            if (item.getId() == person.getId()) {
                b = true;
                break;
            }
        }
        return b;
    }

    @Override
    public void NewOrder() {
        super.NewOrder();
        // The visitor check comes before the date check. With product_count 3 and two visitors it
        // shows the "需填写3位游客信息" toast and sends nothing; more visitors than the count is accepted.
        if (product_count > userInfoAdapter.getItemCount()) {
            ToastUtil.showToast(mActivity, "需填写" + product_count + "位游客信息", 0);
        } else {
            if (TextUtils.isEmpty(ticketTime)) {
                ToastUtil.showToast(mActivity, "游玩日期不能为空", 0);
            } else {
                // The order carries one line that bundles the chosen date, the product id and the
                // ticket count.
                List<OrderAtt> productAttList = new ArrayList<>();
                OrderAtt productAtt = new OrderAtt();
                productAtt.setTicketTime(ticketTime);
                productAtt.setProductId(onlyOne.getId());
                productAtt.setNumber(product_count);
                productAttList.add(productAtt);
                // couponId is sent as null when no coupon is set. On success the raw response json
                // opens AllOrderAvitvity with type 4.
                Achilles.newHttp(mActivity).Url(WebService.Two_Shop).Token(true).ShowDialog(true)
                        .TitleString("正在生成订单")
                        .Type(1)
                        .addParams("memberId", LoginActivity.getUserId(mActivity))
                        .addParams("integral", post_integral)
                        .addParams("couponId", coupon != null ? coupon.getId() : null)
                        .addParams("list", productAttList)
                        .addParams("orderType", 2)
                        .addParams("orderName", onlyOne.getName())
                        .addParams("buyName", getUserName())
                        .addParams("buyMobile", getUserPhone())
                        .addParams("imageUrl", onlyOne.getImagePath())
                        .addParams("customerList", list)
                        .Heel(new Heel() {
                            @Override
                            public void Success(String json) {
                                Intent intent = new Intent(mActivity, AllOrderAvitvity.class);
                                intent.putExtra("type", 4);
                                intent.putExtra("data", json);
                                startActivity(intent);
                            }
                        })
                        .Shoot();
            }

        }
    }

    @Override
    public int ViewStub() {
        // Layout inflated into the base class's view stub for this product type.
        return R.layout.dingdan_type3;
    }

    /**
     * Builds the three tile dates and their price labels. day1 is the given date, and day2 and
     * day3 come from getDayAfter with offsets 1 and 2. When both discount bounds are empty, every
     * tile shows the present price. Otherwise each day shows the discount price only if
     * isTimeLong(start, day, end) holds for it. Prices get a ¥ prefix and are not formatted
     * further.
     */
    public static Map<String, String> getData(Product2 product2, String date) {
        Map<String, String> map = new HashMap<>();
        String price1, price2, price3;

        // The present price is used on all three tiles only when both discount bounds are empty;
        // if just one is set, each day still goes through isTimeLong.
        if (TextUtils.isEmpty(product2.getDiscountStartTime()) &&
                TextUtils.isEmpty(product2.getDiscountEndTime())) {
            price1 = "¥" + product2.getPresentPrice();
            price2 = "¥" + product2.getPresentPrice();
            price3 = "¥" + product2.getPresentPrice();
        } else {
            if (TimeUtil.isTimeLong(product2.getDiscountStartTime(), date, product2.getDiscountEndTime())) {
                price1 = "¥" + product2.getDiscountPrice();
            } else {
                price1 = "¥" + product2.getPresentPrice();
            }
            if (TimeUtil.isTimeLong(product2.getDiscountStartTime(), TimeUtil.getDayAfter(date, 1), product2.getDiscountEndTime())) {
                price2 = "¥" + product2.getDiscountPrice();
            } else {
                price2 = "¥" + product2.getPresentPrice();
            }
            if (TimeUtil.isTimeLong(product2.getDiscountStartTime(), TimeUtil.getDayAfter(date, 2), product2.getDiscountEndTime())) {
                price3 = "¥" + product2.getDiscountPrice();
            } else {
                price3 = "¥" + product2.getPresentPrice();
            }
        }
        // The keys written here are the ones setDateAndMoney reads back.
        map.put("day1", date);
        map.put("day2", TimeUtil.getDayAfter(date, 1));
        map.put("day3", TimeUtil.getDayAfter(date, 2));
        map.put("price1", price1);
        map.put("price2", price2);
        map.put("price3", price3);
        return map;
    }

    @Override
    public void TurnTickt() {
        // Opens the ticket list for this product and company. ticketMoney is Price() × Count(), so
        // price 50.0 with 3 tickets sends 150.0, and request code 100 is the same one add_person
        // uses.
        Intent intent = new Intent(mActivity, MyTicktListActivity.class);
        intent.putExtra("isFromOrder",true);
        intent.putExtra("productId",onlyOne.getId());
        intent.putExtra("companyId",onlyOne.getCompanyId());
        intent.putExtra("type",onlyOne.getType());
        intent.putExtra("ticketMoney",Price()*Count());
        startActivityForResult(intent,100);
    }
}
