/*
 * Lists advertisement images in a RecyclerView and sends a tap on a row to one of two
 * destinations. An ad tied to a company triggers a detail request, and the response picks the shop
 * page to open. Any other ad opens a web view with the ad's link or, when that is null, its inline
 * content. Each bind loads the image and replaces the row's click listener.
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

public class HbhdAdapter extends RecyclerView.Adapter<HbhdAdapter.ViewHolder> {
    private Context mContext;
    private List<InfoAd> list;

    public HbhdAdapter(Context mContext, List<InfoAd> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hbhd, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null && list.size() != 0) {
            HttpUtil.Image(mContext, list.get(position).getImageUrl(), holder.imageView);
            holder.hbhd_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A company id of 0 means no company, so such ads go to the web view branch
                    // below.
                    if (list.get(position).getCompanyId() != 0) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", list.get(position).getCompanyId());
                        // The shop page opens later, when the detail response arrives. The type
                        // and id parsed from that response, not the ad's own fields, decide which
                        // page opens.
                        HttpUtil.Map(mContext, WebService.Two_Detail, map,
                                new Success() {
                                    @Override
                                    public void Success(String s) {
                                        CompanyDetail companyDetail = JsonUtils.getOnlyOne(s, CompanyDetail.class);
                                        CommonUtil.jumpToShopPage(mContext, companyDetail.getType(), companyDetail.getId());
                                    }
                                }
                        );
                        // Returning here keeps the web view from also opening for a company ad.
                        return;
                    }
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // Uses the address URL whenever it is non-null, even if it is empty, and falls
                    // back to the content only when the URL is null.
                    intent.putExtra("htmlcontent", list.get(position).getAddressUrl() == null ? list.get(position)
                            .getContent() : list.get(position).getAddressUrl());
                    // The title is always the fixed ad label and sharing is always requested,
                    // whatever the ad.
                    intent.putExtra("htmltitle", "广告");
                    intent.putExtra("needShare", true);
                    intent.putExtra("adid", list.get(position).getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_image)
        ImageView imageView;
        @BindView(R.id.hbhd_layout)
        RelativeLayout hbhd_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
