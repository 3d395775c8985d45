/*
 * Builds the top-level news tabs. onAttach reads whether the host is MAIN or SEARCH, and initViews
 * styles the tab bar to match. initData checks the network and then runs a strict chain: request
 * the tab titles, then request the ad list, and only then create one child fragment per title and
 * connect the ViewPager to the TabLayout. adList is therefore set before the tabs exist and can be
 * read through getAdList afterwards. When offline, a tappable image reruns the whole chain.
 */
package com.nordavel.lijiang.android.fragment.infofrag;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.nordavel.lijiang.android.Enity.InfoAd;
import com.nordavel.lijiang.android.Enity.InfoAdList;
import com.nordavel.lijiang.android.Enity.InfoTabsTitle;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.adapter.InfoTabAdapter;
import com.nordavel.lijiang.android.fragment.BaseFragment;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.TabLayoutHelper;
import com.nordavel.lijiang.android.utils.ToastUtil;
import com.yanzhenjie.nohttp.tools.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯 首页一级标题
 * 专题创建TopicFragment,
 * 无二级标题创建CommonInfoFragment,
 * 否则创建SecondTabsFragment
 */

public class FirstTabsFragment extends BaseFragment {
    /**
     * Set in onAttach from "parent_tag"; it is compared with MAIN and SEARCH when styling and when
     * deciding whether to pass the search key on.
     */
    private int activityTag;
    public static final int MAIN = 0;
    public static final int SEARCH = 1;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.no_network_img)
    ImageView noNetworkImg;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.border)
    View border;
    /**
     * Child fragments in tab order. The list is handed to InfoTabAdapter and rebuilt from scratch
     * on every build.
     */
    private List<Fragment> informationFragments = new ArrayList<>();
    /**
     * Child fragment manager, used by searchInfoByKey to find the live tab fragments by their
     * tags.
     */
    private FragmentManager manager;

    private InfoTabAdapter adapter;
    private InfoTabsTitle tabsTitle;
    private List<InfoAd> adList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast unboxes an Object, so a missing "parent_tag" throws NullPointerException here.
        activityTag = (int)getArguments().get("parent_tag");
        manager = getChildFragmentManager();

    }

    public void searchInfoByKey(String key) {
        // Uses the adapter's tags, so initViewPager must already have run. Each tab found is told
        // to search: SecondTabsFragment through its own searchBySelf, and any other tab through
        // InfoBaseFragment's.
        List<String> tags = adapter.getTags();
        for (int i = 0; i < tags.size(); i++) {
            Fragment fragment = manager.findFragmentByTag(tags.get(i));
            if (fragment instanceof SecondTabsFragment){
                ((SecondTabsFragment) fragment).searchBySelf(key);
            }else {
                ((InfoBaseFragment)fragment).searchBySelf(key);
            }
        }
    }

    @Override
    public View initViews() {
        View rootView = View.inflate(mContext,R.layout.fragment_info_tabs,null);

        ButterKnife.bind(this,rootView);

        // SEARCH makes the tabs full width, hides the indicator and the line; MAIN only makes the
        // border transparent.
        switch (activityTag){
            case SEARCH:
                slidingTabs.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                slidingTabs.setSelectedTabIndicatorColor(Color.TRANSPARENT);
                line.setVisibility(View.GONE);
                break;
            case MAIN:
                border.setBackgroundColor(Color.TRANSPARENT);
                break;
            default:
                break;
        }
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);
        noNetworkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reruns the whole title-then-ads chain instead of only the failed request.
                initData();

            }
        });


        return rootView;
    }

    @Override
    public void initData() {
        // INVISIBLE keeps the tab bar's space in the layout while it stays hidden until the
        // fragments are built.
        slidingTabs.setVisibility(View.INVISIBLE);
        prepareJsonString();

    }

    private void prepareJsonString() {
        noNetworkImg.setVisibility(View.GONE);
        // The retry image is shown only when the network check fails; on success the requests
        // start right away.
        if (!NetUtils.isNetworkAvailable()) {
            ToastUtil.showToast(mContext,"网络错误，点击图片重新加载", Toast.LENGTH_SHORT);
            noNetworkImg.setVisibility(View.VISIBLE);
        }else {
            HttpUtil.Json(mContext, WebService.infoTabsUrl, "", new Success() {
                @Override
                public void Success(String msg) {
                        // Titles are parsed before the ad request starts, so
                        // initInfoFragmentsLayout always has both tabsTitle and adList.
                        tabsTitle = JSON.parseObject(msg, InfoTabsTitle.class);
                        requestAdList(new Success() {
                            @Override
                            public void Success(String msg) {
                                adList = JSON.parseObject(msg, InfoAdList.class).adList;
                                initInfoFragmentsLayout();
                            }
                        });
                }
            });
        }

    }



    private void initInfoFragmentsLayout() {

        // In search, every child receives the same key from the arguments; otherwise each gets
        // null.
        if (activityTag == SEARCH) {
            String searchKey = getArguments().getString("search_key");
            buildFragmentsByTabsTitle(searchKey);
        }else {
            buildFragmentsByTabsTitle(null);
        }
        initViewPager();
        // Runs after the adapter is set, so the tabs take their labels from the adapter.
        slidingTabs.setupWithViewPager(viewPager);
        TabLayoutHelper.adjustTabLine(slidingTabs);
        slidingTabs.setVisibility(View.VISIBLE);

    }

    public List<InfoAd> getAdList() {
        return adList;
    }


    //请求资讯广告
    private void requestAdList(Success success) {
        Map<String, Object> map = new HashMap<>();
        // Fixed parameters for the news ad list; nothing in them depends on the tab or the search
        // key.
        map.put("type", 1);
        map.put("activityFlag", 1);
        map.put("code", "advert");
        HttpUtil.Json(mContext, WebService.adListUrl, JsonUtils.fromMap(map), success);
    }

    private void initViewPager() {
        // Tab labels come from tabsTitle.getFirstTitles, matched by position with
        // informationFragments.
        adapter = new InfoTabAdapter(getChildFragmentManager(), tabsTitle.getFirstTitles(),informationFragments);
        viewPager.setAdapter(adapter);
    }

    private void buildFragmentsByTabsTitle(String searchKey) {
        // Cleared first so that a rebuild does not add duplicate tabs.
        informationFragments.clear();
        // Removes the title at index 3 from the parsed list itself before the build. The list
        // needs at least four entries, or remove throws IndexOutOfBoundsException.
        tabsTitle.titleList.remove(3);
        List<InfoTabsTitle.FirstTitle> titles = tabsTitle.titleList;
        for (int i = 0; i < titles.size(); i++) {
            InfoTabsTitle.FirstTitle title = titles.get(i);
            // The fragment type depends on the title. The topic title gets a TopicFragment with
            // only the search key. A title with no children gets a CommonInfoFragment. Any other
            // title gets a SecondTabsFragment with the ids and names of its sub-titles.
            if ("专题".equals(title.name)) {
                TopicFragment topicFragment = new TopicFragment();
                Bundle args = new Bundle();
                args.putString("search_key", searchKey);
                topicFragment.setArguments(args);
                informationFragments.add(topicFragment);
            } else if (title.childList.size() == 0) {
                CommonInfoFragment infoFragment = new CommonInfoFragment();
                Bundle args = new Bundle();
                // Only the title named "头条" is flagged as the headline, which CommonInfoFragment
                // uses to decide on the header and ads.
                boolean isHeadline = "头条".equals(title.name);
                args.putBoolean("is_headline", isHeadline);
                args.putInt("id", title.id);
                args.putString("search_key", searchKey);
                infoFragment.setArguments(args);
                informationFragments.add(infoFragment);
            } else {
                SecondTabsFragment fragment = new SecondTabsFragment();
                Bundle args = new Bundle();
                args.putIntArray("ids", title.getSecondTitleIds());
                args.putStringArray("titles", title.getSecondTitles());
                args.putString("search_key", searchKey);
                fragment.setArguments(args);
                informationFragments.add(fragment);
            }
        }
    }

}
