/*
 * Builds a home tab with an ad banner, a single ad image, a "hot" list and a paged "discount"
 * activity list, each filled by its own request. initViews binds the views and wires the
 * listeners. initData then sends four independent requests, whose Success callbacks parse JSON and
 * fill their views. Clicking an ad, in the banner or the single image, either looks up a company
 * by id and opens its shop page, or opens a web view with the ad's URL or content. onLoadmore
 * raises pageNum and appends the next page to the shared yhhds list behind yhhdAdapter.
 */
package com.nordavel.lijiang.android.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.nordavel.lijiang.android.Enity.ActivityList;
import com.nordavel.lijiang.android.Enity.CompanyDetail;
import com.nordavel.lijiang.android.Enity.InfoAd;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.activity.TzxmActivity;
import com.nordavel.lijiang.android.activity.WebViewActivity;
import com.nordavel.lijiang.android.adapter.GlideImageLoader;
import com.nordavel.lijiang.android.adapter.HbhdAdapter;
import com.nordavel.lijiang.android.adapter.YhhdAdapter;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.LazyScrollView;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LjDevelopFragment extends BaseFragment implements View.OnClickListener, OnLoadmoreListener ,OnBannerListener{
    /**
     * 1-based page number sent as pageNo: initData's first activity request uses 1, and onLoadmore
     * increments it before each request, so the first load-more asks for page 2.
     */
    int pageNum=1;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.fragment_ljdevelop_banner)
    Banner banner;
    @BindView(R.id.tzxm_layout)
    LinearLayout tzxm_layout;
    @BindView(R.id.jmhz_layout)
    LinearLayout jmhz_layout;
    @BindView(R.id.gy_layout)
    LinearLayout gy_layout;
    @BindView(R.id.hyfl_layout)
    LinearLayout hyfl_layout;
    @BindView(R.id.hbhd_recycler_view)
    RecyclerView hbhdRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView yhhdRecyclerView;
    @BindView(R.id.guanggao_imgview)
    ImageView guanggao_imgview;
    @BindView(R.id.lazyscrollview)
    LazyScrollView lazyScrollView;

    /**
     * Ads behind the banner, in the same order as the image URLs given to it, so a banner position
     * indexes straight into this list; it is null until the first request returns.
     */
    List<InfoAd> banneradList ;
    /**
     * ButterKnife.bind must run before any field below is used, since the bound fields stay null
     * until then.
     */
    @Override
    public View initViews() {
        View view=View.inflate(mContext, R.layout.fragment_ljdevelop,null);
        ButterKnife.bind(this,view);

        tzxm_layout.setOnClickListener(this);
        jmhz_layout.setOnClickListener(this);
        gy_layout.setOnClickListener(this);
        hyfl_layout.setOnClickListener(this);
        // Nested scrolling is off on both lists so they move with the enclosing LazyScrollView
        // rather than scrolling on their own.
        yhhdRecyclerView.setNestedScrollingEnabled(false);
        hbhdRecyclerView.setNestedScrollingEnabled(false);
        // Pull-to-refresh is disabled; only pull-up load-more stays active, handled by onLoadmore.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(this);
        banner.setOnBannerListener(this);
        lazyScrollView.setScrollViewListener(new LazyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(LazyScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Any scroll away from the top (y > 0) switches the host's status bar to its deep
                // color, and y == 0 switches it back to light; the cast assumes the host activity
                // is a BaseActivity.
                if(y>0) {
                    ((BaseActivity)getActivity()).setStatusDeepBarColor();
                }else{
                    ((BaseActivity)getActivity()).setStatusLightBarColor();
                }
            }
        });
        return view;
    }

    @Override
    public void initData() {
        // The four requests are independent and their callbacks may arrive in any order; each
        // callback fills only its own view.
        requestTopicList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject object = JSONObject.parseObject(json);
                // The "result" array is parsed as InfoAd objects and kept in the field so
                // OnBannerClick can map a position back to its ad.
                banneradList = JSONArray.parseArray(object.getJSONArray("result").toJSONString(), InfoAd.class);
                final List<String> imgUrls=new ArrayList<>();
                // One URL per ad, index for index: 3 ads give 3 URLs, and banner position 2 is
                // banneradList.get(2).
                for(int i=0;i<banneradList.size();i++){
                    imgUrls.add(banneradList.get(i).getImageUrl());
                }
                initBanner(imgUrls);
            }
        });
        requestHotTopicList(new Success() {
            @Override
            public void Success(String json) {
                final List<InfoAd> adList = JSONArray.parseArray(JSONObject.parseObject(json).getJSONArray("result").toJSONString(), InfoAd.class);
                // A missing or empty result leaves the hot list without an adapter.
                if(adList!=null&&adList.size()>0) {
                    setHbhdData(adList);
                }
            }
        });
        requestGgTopicList(new Success() {
            @Override
            public void Success(String json) {
                final List<InfoAd> adList = JSONArray.parseArray(JSONObject.parseObject(json).getJSONArray("result").toJSONString(), InfoAd.class);
                if(adList!=null&&adList.size()>0) {
                    // Only the first ad of the result is shown; any others are ignored.
                    Glide.with(getContext()).load(adList.get(0).getImageUrl()).into(guanggao_imgview);
                    guanggao_imgview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A nonzero company id means the ad points to a company: the detail
                            // request returns its type and id, which choose the shop page. A zero
                            // id falls back to the web view.
                            if(adList.get(0).getCompanyId()!=0){
                                Map<String,Object> map = new HashMap<>();
                                map.put("id",adList.get(0).getCompanyId());
                                HttpUtil.Map(mContext,WebService.Two_Detail, map, new Success() {
                                    @Override
                                    public void Success(String json) {
                                        CompanyDetail onlyOne = JsonUtils.getOnlyOne(json, CompanyDetail.class);
                                        CommonUtil.jumpToShopPage(mContext,onlyOne.getType(),onlyOne.getId());
                                    }
                                });
                            }else{
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                // The web view gets the ad's address URL when it is set, otherwise
                                // its content, together with "needShare" and the ad id.
                                intent.putExtra("htmlcontent", adList.get(0).getAddressUrl()==null?adList.get(0).getContent() : adList.get(0).getAddressUrl());
                                intent.putExtra("htmltitle", "广告");
                                intent.putExtra("needShare", true);
                                intent.putExtra("adid", adList.get(0).getId());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        });
        requestActivityList(new Success() {
            @Override
            public void Success(String json) {
                // The first page of activities is appended to yhhds, and setYhhdData builds
                // yhhdAdapter over that same list, which onLoadmore later grows in place.
                ActivityList aclist = new Gson().fromJson(json, ActivityList.class);
                yhhds.addAll(aclist.getActivityEnity().getList());
                setYhhdData(yhhds);
            }
        });
    }

    /**
     * The three ad requests hit adListUrl with type 3 and differ only in activityFlag and code:
     * flag 2 with "normal" feeds the banner, flag 2 with "hot" the hot list, and flag 1 with no
     * code the single ad image.
     */
    private void requestTopicList(Success success) {
        Map<String,Object> map = new HashMap<>();
        map.put("type",3);
        map.put("activityFlag",2);
        map.put("code","normal");
        map.put("token", CommonUtil.getToken(getContext()));
        HttpUtil.Json(mContext, WebService.adListUrl, JsonUtils.fromMap(map),success);
    }
    private void requestHotTopicList(Success success) {
        Map<String,Object> map = new HashMap<>();
        map.put("type",3);
        map.put("activityFlag",2);
        map.put("code","hot");
        map.put("token", CommonUtil.getToken(getContext()));
        HttpUtil.Json(mContext, WebService.adListUrl, JsonUtils.fromMap(map),success);
    }
    private void requestGgTopicList(Success success) {
        Map<String,Object> map = new HashMap<>();
        map.put("type",3);
        map.put("activityFlag",1);
        map.put("token", CommonUtil.getToken(getContext()));
        HttpUtil.Json(mContext, WebService.adListUrl, JsonUtils.fromMap(map),success);
    }
    /**
     * Pages the discount activities from acListUrl, asking for page pageNum with
     * CommonUtil.pageSize items.
     */
    private void requestActivityList(Success success) {
        Map<String,Object> map = new HashMap<>();
        map.put("type",3);
        map.put("token", CommonUtil.getToken(getContext()));
        map.put("activityFlag",2);
        map.put("code","discount");
        map.put("pageNo",pageNum);
        map.put("pageSize", CommonUtil.pageSize);
        HttpUtil.Json(mContext, WebService.acListUrl, JsonUtils.fromMap(map),success);
    }

    /**
     * 优惠活动
     */
    private void setYhhdData(List<InfoAd> ads) {
        // The adapter is stored in the field so onLoadmore can notify it; it is built over yhhds,
        // so items appended later show up after notifyDataSetChanged.
        yhhdAdapter = new YhhdAdapter(getActivity(), ads);
        yhhdRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows get a white divider of size 10; the hot list below uses size 1.
        yhhdRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL, 10, getResources().getColor(android.R.color.white)));
        yhhdRecyclerView.setAdapter(yhhdAdapter);
    }
    /**
     * 火爆活动
     */
    private void setHbhdData(List<InfoAd> ads) {
        // The hot list adapter stays local because that list is never paged or reloaded here.
        HbhdAdapter hbhdAdapter = new HbhdAdapter(getActivity(), ads);
        hbhdRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        hbhdRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(android.R.color.white)));
        hbhdRecyclerView.setAdapter(hbhdAdapter);
    }

    @Override
    public void onClick(View v) {
        // The first tile opens TzxmActivity; the other three open WebViewActivity with a fixed
        // title and page address.
        switch (v.getId()){
            case R.id.tzxm_layout:
                Intent intent = new Intent(getActivity(), TzxmActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.jmhz_layout:
               Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("htmltitle", "加盟合作");
                intent1.putExtra("htmlcontent", "https://www.baidu.com");
                getActivity().startActivity(intent1);
                break;
            case R.id.gy_layout:
                Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                intent2.putExtra("htmltitle", "公益");
                intent2.putExtra("htmlcontent", "https://www.baidu.com");
                getActivity().startActivity(intent2);
                break;
            case R.id.hyfl_layout:
                Intent intent3 = new Intent(getActivity(), WebViewActivity.class);
                intent3.putExtra("htmltitle", "会员福利");
                intent3.putExtra("htmlcontent", "https://www.baidu.com");
                getActivity().startActivity(intent3);
                break;
        }
    }

    /**
     *         初始化轮播图
     * @param imgUrls
     */
    private void initBanner(List<String> imgUrls) {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        banner.setImages(imgUrls);
           // start comes after the loader and the image list are set, since the banner builds its
           // pages from them.
           banner.start();
        // Item clicks reach OnBannerClick through setOnBannerListener in initViews, not through
        // this listener.
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Each pull-up requests the page after the last one; e.g. once page 1 is shown, the first pull
     * asks for page 2.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Until page 1, fetched by initData, has arrived there is no list to add to.
        if (yhhdAdapter == null) {
            refreshlayout.finishLoadmore();
            return;
        }
        // pageNum is raised only after the adapter check, so an early pull does not skip a page
        // and the next request is still page 2.
        pageNum++;
        requestActivityList(new Success() {
            @Override
            public void Success(String json) {
                ActivityList aclist = new Gson().fromJson(json, ActivityList.class);
                yhhds.addAll(aclist.getActivityEnity().getList());
                // yhhdAdapter is assigned only in setYhhdData, once the first page has arrived;
                // onLoadmore asks for no page before that.
                yhhdAdapter.notifyDataSetChanged();
                // The load-more indicator is closed here, once the new items have been added and
                // the adapter notified.
                refreshlayout.finishLoadmore();
            }
        });
    }
    /**
     * All discount activities loaded so far; initData and onLoadmore both append to it, and
     * yhhdAdapter shows this same list.
     */
    private List<InfoAd> yhhds = new ArrayList<>();
    /**
     * Null until the first activity page arrives; onLoadmore checks it before asking for more.
     */
    YhhdAdapter yhhdAdapter;
    @Override
    public void OnBannerClick(int position) {
        // Nothing happens before the banner ads arrive; the banner's position is the index into
        // banneradList.
        if(banneradList!=null){
            // Same rule as the single ad image: a nonzero company id opens the shop page through a
            // detail request, and a zero id opens the web view with the address URL or content.
            if(banneradList.get(position).getCompanyId()!=0){
                Map<String,Object> map = new HashMap<>();
                map.put("id",banneradList.get(position).getCompanyId());
                HttpUtil.Map(mContext,WebService.Two_Detail, map, new Success() {
                    @Override
                    public void Success(String json) {
                        CompanyDetail onlyOne = JsonUtils.getOnlyOne(json, CompanyDetail.class);
                        CommonUtil.jumpToShopPage(mContext,onlyOne.getType(),onlyOne.getId());
                    }
                });
            }else{
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("htmlcontent",banneradList.get(position).getAddressUrl()==null?banneradList.get(position).getContent() : banneradList.get(position).getAddressUrl());
                intent.putExtra("htmltitle", "广告");
                intent.putExtra("needShare", true);
                intent.putExtra("adid", banneradList.get(position).getId());
                startActivity(intent);
            }
        }
    }
}
