/*
 * Fills the product description page only from its arguments: image URL, HTML description, price,
 * sales count and a point value. It sends no request of its own except the image load. A point
 * value of zero hides both point views; any other value builds a reward line from the buyPoint
 * string with part of it recoloured. The description HTML goes through HtmlUtil.getNewContent and
 * is then loaded into a WebView.
 */
package com.nordavel.lijiang.android.fragment.ShangDiXq;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.fragment.BaseFragment;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.HtmlUtil;

/*
 * 商品描述
 */
public class ShangPinFragment extends BaseFragment {
    @BindView(R.id.fragment_image)
    ImageView imageView;
    @BindView(R.id.fragment_desc)
    WebView desc;
    @BindView(R.id.fragment_money)
    TextView money;
    @BindView(R.id.fragment_count)
    TextView count;
    @BindView(R.id.buy_point_ll)
    LinearLayout buy_point_ll;
    @BindView(R.id.buy_getPoint)
    TextView buy_getPoint;
    @BindView(R.id.getpoint)
    View getpoint;
    @Override
    public View initViews() {
        View view = View.inflate(mContext, R.layout.fragment_shangpxq_sp, null);
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        String imageUrl = arguments.getString("ImageUrl");
        String description = arguments.getString("desc");
        // Keys missing from the Bundle read as 0 or null, so an absent "Point" takes the hidden
        // branch below.
        double price = arguments.getDouble("price");
        int count = arguments.getInt("count");
        int point = arguments.getInt("Point");

        if (point == 0)
        {
            buy_point_ll.setVisibility(View.GONE);
            getpoint.setVisibility(View.GONE);
        }else
        {
            // The number put into the string is point times CommonUtil.Point, cast to int, so any
            // fractional part is dropped.
            SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.buyPoint,
                    (int)(point * CommonUtil.Point)));
            // Recolours from character 4 for as many characters as point has decimal digits. For
            // point 25 the span covers characters 4 to 6, end exclusive. The built text must reach
            // that end, or setSpan throws.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 4,
                    String.valueOf(point).length() + 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            buy_getPoint.setText(builder);

        }
        //加载图片
        HttpUtil.Image(mContext, imageUrl, imageView);
        // Puts the yuan sign in front of the text that CommonUtil.PriceDouble produces.
        money.setText("¥"+ CommonUtil.PriceDouble(price));
        this.count.setText(getString(R.string.fukuan, count));
        //加载内容
        desc.loadData(HtmlUtil.getNewContent(description), "text/html;charset=UTF-8", null);
        return view;
    }
}
