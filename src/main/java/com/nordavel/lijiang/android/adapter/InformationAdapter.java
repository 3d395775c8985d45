/*
 * Feeds a RecyclerView list of information rows: news, video and ad items, with an optional banner
 * header above them and an optional footer below. getItemViewType turns each adapter position into
 * a view type, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills that
 * layout, mapping the position back to a list index by dropping the header row. Clicks on news and
 * video rows open their detail screens. Ad rows and banner images go through handleAd, which
 * either looks up a company and jumps to its shop page or opens a web page. The header fetches its
 * banner ads from the server each time it is bound.
 */
package com.nordavel.lijiang.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nordavel.lijiang.android.Enity.CompanyDetail;
import com.nordavel.lijiang.android.Enity.InfoAd;
import com.nordavel.lijiang.android.Enity.InfoAdList;
import com.nordavel.lijiang.android.Enity.Information;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.WebViewActivity;
import com.nordavel.lijiang.android.activity.info.NewsActivity;
import com.nordavel.lijiang.android.activity.info.VideoActivity;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NEWS = 1;//新闻item，有图片，日期
    private static final int TYPE_VIDEO = 2;//视频item，有视频缩略图，
    private static final int TYPE_AD = 3;
    private static final int TYPE_FOOTER = 4;

    /**
     * Kept apart from TYPE_NEWS because RecyclerView pools holders by view type, so a holder whose
     * divider was hidden is reused only for another first row.
     */
    private static final int FIRST_NEWS = 5;//第一条新闻，没有分割线
    private static final int FIRST_VIDEO = 6;//第一条视频，没有分割线
    /**
     * Returned only for position 0, and only when a header layout is set.
     */
    private static final int TYPE_HEADER = 0;

    /**
     * A layout id, or -1 for no header. Every position-to-index step checks for -1 to decide
     * whether to shift by one row.
     */
    private int headerLayoutId;
    /**
     * A layout id, or -1 for no footer row.
     */
    private int footerLayoutId;
    /**
     * Held by reference, not copied, so changes made through the caller's list show up in the next
     * count and bind.
     */
    private List<Information> list;
    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created. Binding, banner requests and ad clicks all read it.
     */
    private Context context;
    /**
     * Formats video dates as year-month-day in the device's default time zone.
     */
    private SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public InformationAdapter(int headerLayoutId, int footerLayoutId, List<Information> list) {
        this.headerLayoutId = headerLayoutId;
        this.footerLayoutId = footerLayoutId;
        this.list = list;
    }


    /**
     * Item types 1, 2 and 3 map to news, video and ad. Any other item type returns -1. A footer
     * layout adds a footer row after the data.
     */
    @Override
    public int getItemViewType(int position) {
        // The footer check comes first because the last position would otherwise index past the
        // list. Example: a header, a footer and 3 items give a count of 5. Position 4 is the
        // footer, 0 is the header, and 1 to 3 map to items 0 to 2.
        if(footerLayoutId!=-1 && position==getItemCount()-1){
            return TYPE_FOOTER;
        }
        if(headerLayoutId!=-1){
            if(position==0){
                return TYPE_HEADER;
            }

            // With a header, position minus one is the list index. Only position 1, the first
            // item, can get a FIRST_ type.
            if(position==1&&list.get(position-1).getType()==1){
                return FIRST_NEWS;
            }
            if(list.get(position-1).getType()==1){
                return TYPE_NEWS;
            }
            if(position==1&&list.get(position-1).getType()==2){
                return FIRST_VIDEO;
            }
            if(list.get(position-1).getType() == 2){
                return TYPE_VIDEO;
            }
            if(list.get(position-1).getType() == 3){
                return TYPE_AD;
            }
        }
        // Without a header the position is the list index itself, and position 0 holds the first
        // item.
        if(headerLayoutId==-1) {
            if (position == 0 && list.get(position).getType() == 1) {
                return FIRST_NEWS;
            }
            if (list.get(position).getType() == 1) {
                return TYPE_NEWS;
            }
            if (position == 0 && list.get(position).getType() == 2) {
                return FIRST_VIDEO;
            }
            if (list.get(position).getType() == 2) {
                return TYPE_VIDEO;
            }
            if (list.get(position).getType() == 3) {
                return TYPE_AD;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here because onBindViewHolder, requestBannerAds and handleAd all need a Context
        // and have no parent to take it from.
        context = parent.getContext();
        RecyclerView.ViewHolder holder=null;
        View view;
        // The FIRST_ and plain types of news share one layout, and so do those of video. They
        // differ only when binding.
        switch(viewType) {
            case TYPE_HEADER:
                view=LayoutInflater.from(context).inflate(headerLayoutId, parent, false);
                holder=new HeaderHolder(view);
                break;
            case TYPE_NEWS:
            case FIRST_NEWS:
                view=LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
                holder=new NewsHolder(view);
                break;
            case TYPE_VIDEO:
            case FIRST_VIDEO:
                view=LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
                holder=new VideoHolder(view);
                break;
            case TYPE_FOOTER:
                view=LayoutInflater.from(context).inflate(footerLayoutId, parent, false);
                holder=new FooterHolder(view);
                break;
            case TYPE_AD:
                view = LayoutInflater.from(context).inflate(R.layout.item_ad,parent,false);
                holder = new AdHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // realPos turns the holder's row into a list index by removing the header row when one is
        // set. For example, layout position 3 with a header reads list item 2.
        int layoutPos=holder.getLayoutPosition();
        final int realPos;
        if(headerLayoutId==-1){
            realPos=layoutPos;
        }else {
            realPos=layoutPos-1;
        }
        // A loading image and a failed load both show the same default drawable.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_info_default)
                .error(R.drawable.ic_info_default);
        // Re-derives the view type from the position, so each case matches the holder
        // onCreateViewHolder made for that type.
        switch (getItemViewType(position)){
            case TYPE_HEADER:
                HeaderHolder headerHolder = (HeaderHolder) holder;
                headerHolder.imageBanner.setBannerStyle(1);
                headerHolder.imageBanner.setIndicatorGravity(6);
                headerHolder.imageBanner.setImageLoader(new GlideImageLoader(R.drawable.ic_info_default));
                // Every bind of the header sends a new banner request. The images, the click
                // handler and the start call are set only after the response arrives.
                requestBannerAds(new Success() {
                    @Override
                    public void Success(String json) {
                        // Image URLs are collected in adList order, so a banner page index picks
                        // the same adList entry in the click handler.
                        InfoAdList infoAdList = JSON.parseObject(json,InfoAdList.class);
                        List<InfoAd> adList = infoAdList.adList;
                        List<String> urlList = new ArrayList<>();
                        for (InfoAd ad:adList){
                            urlList.add(ad.getImageUrl());
                        }

                        headerHolder.imageBanner.setImages(urlList);
                        headerHolder.imageBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // The banner ad is copied into an Information so handleAd can
                                // treat it like an ad row. The company id chooses between shop
                                // page and web page, and the address URL is tried before the
                                // content.
                                InfoAd ad = adList.get(position);
                                Information infoAd = new Information();
                                infoAd.setCompanyId(ad.getCompanyId());
                                infoAd.setVideoUrl(ad.getAddressUrl());
                                infoAd.setContent(ad.getContent());
                                handleAd(infoAd);
                            }
                        });
                        headerHolder.imageBanner.start();
                    }
                });
                break;
            // Hides the divider, then falls through into TYPE_NEWS for the rest of the binding.
            case FIRST_NEWS:
                ((NewsHolder)holder).divideLine.setVisibility(View.GONE);
            case TYPE_NEWS:
                NewsHolder newsHolder = (NewsHolder) holder;
                // This item is what the click listener below sends to NewsActivity as its id and
                // type extras.
                final Information news = list.get(realPos);
                Glide.with(context).load(news.getImageUrl()).apply(options).into(newsHolder.newsImage);
                newsHolder.newsTitle.setText(news.getTitleText());
                String sourceText = news.getSourceText();
                // A null source shows fixed placeholder text instead of an empty field.
                newsHolder.newsSource.setText(sourceText==null?"新闻源地":sourceText);
                // News rows never show a date. Only video rows format one.
                newsHolder.newsDate.setVisibility(View.GONE);
                newsHolder.newsApprove.setText(context.getString(R.string.approve_count,news.getApproveCount()));
                newsHolder.newsRead.setText(context.getString(R.string.read_count,news.getReadCount()));
                newsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent newsIntent=new Intent(context, NewsActivity.class);
                        newsIntent.putExtra("id",news.getId());
                        newsIntent.putExtra("type",news.getType());
                        context.startActivity(newsIntent);
                    }
                });
                break;
            // Same fall-through as FIRST_NEWS: hide the divider, then bind as a plain video row.
            case FIRST_VIDEO:
                ((VideoHolder)holder).divideLine.setVisibility(View.GONE);
            case TYPE_VIDEO:
                VideoHolder videoHolder = (VideoHolder) holder;
                final Information video = list.get(realPos);
                videoHolder.videoTitle.setText(video.getTitleText());
                Glide.with(context).load(video.getImageUrl()).apply(options).into(videoHolder.videoImage);
                // The date text must hold epoch milliseconds as a decimal string, since
                // Long.valueOf throws NumberFormatException on null or non-numeric text. The Long
                // is formatted as a Date, so 86400000 shows as 1970-01-02 when the default time
                // zone is UTC.
                videoHolder.videoDate.setText(dateFormat.format(Long.valueOf(video.getDateText())));
                videoHolder.videoSource.setText(video.getSourceText());
                videoHolder.videoApprove.setText(context.getString(R.string.approve_count,video.getApproveCount()));
                videoHolder.videoRead.setText(context.getString(R.string.read_count,video.getReadCount()));
                videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent videoIntent=new Intent(context, VideoActivity.class);
                        videoIntent.putExtra("id",video.getId());
                        videoIntent.putExtra("type",video.getType());
                        context.startActivity(videoIntent);
                    }
                });
                break;
            case TYPE_AD:
                AdHolder adHolder = (AdHolder) holder;
                final Information ad = list.get(realPos);
                // Ads add a center crop on top of the shared placeholder and error options.
                Glide.with(context).load(ad.getImageUrl()).apply(options.centerCrop()).into(adHolder.adImage);
                adHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole list item goes to handleAd, so its id travels on as the adid
                        // extra when no company is set.
                        handleAd(ad);
                    }
                });
                break;
            // The footer is shown as inflated, and nothing is bound.
            case TYPE_FOOTER:
                break;
        }
    }

    /**
     * Posts a JSON body with type, activityFlag and code fields to the ad list URL. The caller's
     * Success callback receives the raw response JSON.
     */
    private void requestBannerAds(Success success){
        Map<String,Object> map = new HashMap<>();
        map.put("type",1);
        map.put("activityFlag",1);
        map.put("code","banner");
        HttpUtil.Json(context, WebService.adListUrl, JsonUtils.fromMap(map), success);
    }

    /**
     * Routes an ad: a non-zero company id means a shop, and anything else means a web page.
     */
    private void handleAd(Information ad){
        if (ad.getCompanyId()!=0) {
            Map<String,Object> map = new HashMap<>();
            map.put("id",ad.getCompanyId());
            // The company details are fetched first, because the shop page to open depends on the
            // returned type as well as the id.
            HttpUtil.Map(context, WebService.Two_Detail, map, new Success() {
                @Override
                public void Success(String json) {
                    CompanyDetail company = JsonUtils.getOnlyOne(json,CompanyDetail.class);
                    CommonUtil.jumpToShopPage(context,company.getType(),company.getId());
                }
            });
        }else {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("htmltitle", "广告");
            // The page content is the ad's video URL, or its content when that URL is null. An
            // empty URL is still used as it is.
            String adUrl = ad.getVideoUrl();
            if (adUrl == null) adUrl = ad.getContent();
            intent.putExtra("htmlcontent", adUrl);
            intent.putExtra("needShare",true);
            intent.putExtra("adid",ad.getId());
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        // A header adds one row before the data, and a footer one row after it.
        return (headerLayoutId==-1?list.size():list.size()+1)+(footerLayoutId==-1?0:1);
    }

    /**
     * Holds the footer view only, with no bound fields.
     */
    private class FooterHolder extends RecyclerView.ViewHolder{

        FooterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * ButterKnife.bind fills imageBanner through the generated
     * InformationAdapter$HeaderHolder_ViewBinding, which throws if the header layout lacks
     * image_banner.
     */
    class HeaderHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.image_banner)
        Banner imageBanner;

        HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Static, unlike the other holders, so it keeps no reference to the adapter. Its fields come
     * from the item_ad layout.
     */
    static class AdHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ad_image)
        ImageView adImage;
        @BindView(R.id.info_divide_line)
        View divideLine;
        AdHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Every bound id must exist in item_video, or the constructor throws while binding.
     */
    class VideoHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.video_image)
        ImageView videoImage;
        @BindView(R.id.video_title)
        TextView videoTitle;
        @BindView(R.id.video_approve)
        TextView videoApprove;
        @BindView(R.id.video_read)
        TextView videoRead;
        @BindView(R.id.video_date)
        TextView videoDate;
        @BindView(R.id.video_source)
        TextView videoSource;
        @BindView(R.id.info_divide_line)
        View divideLine;
        VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Only FIRST_NEWS binding hides divideLine. TYPE_NEWS leaves it as inflated.
     */
    class NewsHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.news_image)
        ImageView newsImage;
        @BindView(R.id.news_title)
        TextView newsTitle;
        @BindView(R.id.news_approve)
        TextView newsApprove;
        @BindView(R.id.news_read)
        TextView newsRead;
        @BindView(R.id.news_date)
        TextView newsDate;
        @BindView(R.id.news_source)
        TextView newsSource;
        @BindView(R.id.info_divide_line)
        View divideLine;
        NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
