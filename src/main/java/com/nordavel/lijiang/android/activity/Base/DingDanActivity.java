/*
 * Base order-form screen; each subclass supplies the unit price, count, discount level, points,
 * the stub layout and the order-creation step. AfterViews fills the static labels, inflates the
 * subclass layout into the stub and then fetches the account's point balance. A text watcher on
 * the points field keeps post_integral and isMorePoint current, and recomputes the discount and
 * payable labels through PriceHelper from the coupon and post_integral. Coupon results arriving
 * through onActivityResult feed the same two labels. commit checks those values before handing off
 * to NewOrder.
 */
package com.nordavel.lijiang.android.activity.Base;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.Enity.Coupon;
import com.nordavel.lijiang.android.NewWeb.Achilles;
import com.nordavel.lijiang.android.NewWeb.Heel;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.KeyboardUtils;
import com.nordavel.lijiang.android.utils.PriceHelper;
import com.nordavel.lijiang.android.utils.TitleView;
import com.nordavel.lijiang.android.utils.ToastUtil;

public abstract class DingDanActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_title)
    TitleView titleView;
    @BindView(R.id.activity_viewstub)
    ViewStub viewStub;
    @BindView(R.id.activity_tickt)
    LinearLayout ticket;
    @BindView(R.id.activity_tv_tickt)
    TextView tv_ticket;
    @BindView(R.id.activity_tv_point)
    EditText ed_point;
    @BindView(R.id.activity_tjdd_commit)
    Button commit;
    @BindView(R.id.activity_allmoney)
    TextView payment;
    @BindView(R.id.activity_yh)
    TextView discount;
    @BindView(R.id.xml_common_user_name)
    TextView user_name;
    @BindView(R.id.xml_common_user_phone)
    TextView user_phone;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.vipll)
    LinearLayout vipll;
    public View inflate;
    @BindView(R.id.buy_getPoint)
    TextView buy_getPoint;
    @BindView(R.id.buy_point_ll)
    LinearLayout buy_point_ll;
    @BindView(R.id.getpoint)
    View getpoint;
    @BindView(R.id.partColorTextView)
    TextView partColorTextView;
    /**
     * True while the typed points exceed the balance; commit refuses to proceed while it is set.
     */
    private boolean isMorePoint = false;
    /**
     * Filled by RequestServer from the server's "result" value; the text watcher compares typed
     * points against it.
     */
    public double integral = 0.00d;//账号积分
    /**
     * Points actually applied to the price; reset to 0 when the field is empty or over the
     * balance.
     */
    public double post_integral = 0.00d;//具体积分

    public abstract double Price();

    public abstract int Count();

    /**
     * 100 means no member discount and hides that row; other values are shown divided by 10, e.g.
     * 85 becomes 8.5.
     */
    public abstract int Discount();

    public abstract int Point();

    public Coupon coupon;//优惠券

    @Override
    public int ContentView() {
        return R.layout.activity_dingdan;
    }

    @Override
    public void RequestServer() {
        //获取账号积分
        Achilles.newHttp(mActivity)
                .Url(WebService.PointAll)
                .Token(true)
                .Heel(new Heel() {
                    @Override
                    public void Success(String string) {
                        // The balance also becomes the hint of the points field.
                        integral = JSONObject.parseObject(string).getDoubleValue("result");
                        ed_point.setHint(getString(R.string.canpoint, CommonUtil.PriceDouble(integral)));
                        //优惠更新
                        discount.setText(getString(R.string.yiyouhu, CommonUtil.PriceDouble(PriceHelper.Discout(coupon, 0))));
                        payment.setText(PriceHelper.Payment(Price(),
                                Count(), null, 0));
                    }
                }).Shoot();
    }

    @Override
    public void AfterViews() {
        titleView.setStyle(0);
        // Characters 0 to 3 ("联系人") are painted gray and character 4 (the asterisk) red.
        SpannableStringBuilder style = new SpannableStringBuilder("联系人 *");
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        partColorTextView.setText(style);
        if (Point() == 0) {
            buy_point_ll.setVisibility(View.GONE);
            getpoint.setVisibility(View.GONE);
        } else {
            // The shown amount is Point() times CommonUtil.Point, truncated to int. The dark span
            // starts at index 4 and is as long as the digit count of Point() itself.
            SpannableStringBuilder buy = new SpannableStringBuilder(getString(R.string.buyPoint,(int) (Point()* CommonUtil.Point)));
            buy.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 4, 4 + String.valueOf(Point()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            buy_getPoint.setText(buy);
        }
        if (Discount() == 100) {
            vipll.setVisibility(View.GONE);
        } else {
            vip.setText(getString(R.string.zhekou, CommonUtil.PriceDouble(Discount() / 10.0)));
        }
        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                DingDanActivity.this.finish();
            }

            @Override
            public void share() {

            }
        });
        // The layout resource must be set before inflate, and a ViewStub can be inflated only
        // once.
        viewStub.setLayoutResource(ViewStub());
        inflate = viewStub.inflate();
        user_phone.setText(CommonUtil.getMobile(mActivity));
        // Called last, so the labels it updates are already bound and the stub is inflated.
        RequestServer();
    }


    public abstract int ViewStub();

    @Override
    public void initViewListener() {
        ticket.setOnClickListener(this);
        commit.setOnClickListener(this);
        ed_point.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KeyboardUtils.toggleSoftKeyboard(mActivity);
                }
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
                // Keeps the cursor at the end of the text after each change.
                ed_point.setSelection(s.toString().length());
                // Dots and minus signs are removed only for this emptiness test, so input such as
                // "." or "-" counts as empty and is not parsed.
                if (!TextUtils.isEmpty(s.toString().replaceAll("[.-]", ""))) {
                    double points = Double.valueOf(s.toString());
                    // With a balance of 50, typing 30 applies 30 points. Typing 60 sets the flag,
                    // applies 0 points and shows a toast.
                    if (points <= integral) {
                        isMorePoint = false;
                        post_integral = points;
                    } else {
                        isMorePoint = true;
                        post_integral = 0.00d;
                        ToastUtil.showToast(mActivity, "超出可用积分", 1000);
                    }
                } else {
                    isMorePoint = false;
                    post_integral = 0.00d;
                }
                // Both labels are recomputed on every edit, including when the field is cleared.
                discount.setText(getString(R.string.yiyouhu, CommonUtil.PriceDouble(PriceHelper.Discout(coupon, post_integral))));
                payment.setText(PriceHelper.Payment(Price(),
                        Count(), coupon, post_integral));
            }
        });
    }

    public void TurnTickt() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_tickt:
                TurnTickt();
                break;
            case R.id.activity_tjdd_commit:
                commit();
                break;
        }
    }

    public void commit() {
        // The checks run in order: the points limit first, then a non-negative total, then name
        // and phone. The first failure shows a toast and stops.
        if (isMorePoint) {
            ToastUtil.showToast(mActivity, "超出可用积分", 1000);
            return;
        }
        // PayMent returns a number; a negative value means the coupon plus points exceed the order
        // total.
        if (PriceHelper.PayMent(Price(),Count(),coupon,post_integral) < 0) {
            ToastUtil.showToast(mActivity, "优惠金额超出总价,请调整", Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(user_name.getText()) || TextUtils.isEmpty(user_phone.getText())) {
            ToastUtil.showToast(mActivity, "请填写姓名和手机号", 1000);
            return;
        }
        //生成订单
        NewOrder();
    }

    public void NewOrder() {

    }


    /**
     * 处理返回结果（优惠券选择等）
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode rather than requestCode: 201 brings a chosen coupon, 205 clears
        // it, and 300 is passed to DataFromDay.
        switch (resultCode) {
            case 201:
                // Expects a non-null Intent carrying a Coupon under the key "tickt".
                coupon = (Coupon) data.getSerializableExtra("tickt");
                tv_ticket.setText(coupon.getOffsetAmount());
                setYouHu();
                setAllMoney();
                break;
            case 205:
                //取消优惠券
                tv_ticket.setText("请选择");
                coupon = null;
                // Recomputes both labels with no coupon but keeps the points already entered.
                discount.setText(getString(R.string.yiyouhu, CommonUtil.PriceDouble(PriceHelper.Discout(null, post_integral))));
                payment.setText(PriceHelper.Payment(Price(),
                        Count(), null, post_integral));
                break;
            case 300:
                DataFromDay(data);
                break;
        }
    }

    public void DataFromDay(Intent data) {

    }

    /**
     * Payable label from price, count, the current coupon and the applied points.
     */
    public void setAllMoney() {
        payment.setText(PriceHelper.Payment(Price(),
                Count(), coupon, post_integral));
    }

    /**
     * Discount label from the current coupon and the applied points.
     */
    public void setYouHu() {
        discount.setText(getString(R.string.yiyouhu, CommonUtil.PriceDouble(PriceHelper.Discout(coupon, post_integral))));
    }

    public String getUserName() {
        return user_name.getText().toString();
    }

    public String getUserPhone() {
        return user_phone.getText().toString();
    }
}
