/*
 * Lists InfoAd entries, each row showing an image loaded through HttpUtil and the entry's content
 * text. A click either looks up the entry's company over the network and opens that company's shop
 * page, or opens WebViewActivity with the entry's link or content. The context passed to the
 * constructor serves image loading, requests and starting activities.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.Enity.CompanyDetail;
import com.nordavel.lijiang.android.Enity.InfoAd;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.WebViewActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠活动列表适配器
 */
public class YhhdAdapter extends RecyclerView.Adapter<YhhdAdapter.ViewHolder> {

    private Context mContext;
    private List<InfoAd> list;

    public YhhdAdapter(Context mContext, List<InfoAd> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yhhd, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YhhdAdapter.ViewHolder holder, final int position) {
        // With a null or empty list, nothing is bound. However, getItemCount still calls size(),
        // so list must be non-null.
        if (list != null && list.size() != 0) {
            HttpUtil.Image(mContext, list.get(position).getImageUrl(), holder.imageView);
            holder.name.setText(list.get(position).getContent());

            holder.yhhd_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A company id of 0 sends the click to the web page branch instead of a
                    // company lookup.
                    if (list.get(position).getCompanyId() != 0) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("id",list.get(position).getCompanyId());
                        // The detail request carries the company id as the id parameter. The shop
                        // page opens only once the reply arrives, using the type and id parsed
                        // from it rather than the entry's own fields.
                        HttpUtil.Map(mContext, WebService.Two_Detail, params, new Success() {
                            @Override
                            public void Success(String msg) {
                                CompanyDetail company = JsonUtils.getOnlyOne(msg, CompanyDetail.class);
                                CommonUtil.jumpToShopPage(mContext, company.getType(), company.getId());
                            }
                        });
                    } else {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // The address URL wins when present; when it is null, the content text is
                        // passed instead. For example, a null address with content "abc" sends
                        // "abc".
                        intent.putExtra("htmlcontent", list.get(position).getAddressUrl() == null ? list.get(position).getContent() : list.get(position).getAddressUrl());
                        intent.putExtra("htmltitle", "广告");
                        intent.putExtra("needShare", true);
                        // The entry's own id travels as adid, alongside the fixed title and the
                        // sharing flag.
                        intent.putExtra("adid", list.get(position).getId());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_hbhd_title)
        TextView name;
        @BindView(R.id.card_image)
        ImageView imageView;
        @BindView(R.id.yhhd_layout)
        RelativeLayout yhhd_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
