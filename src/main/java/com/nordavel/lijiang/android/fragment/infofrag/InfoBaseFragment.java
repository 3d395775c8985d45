/*
 * Base for the paged information list fragments. It waits to load data until the fragment both has
 * a view and is visible, shows a loading indicator while data is fetched, and mixes ads held by
 * the tab host into the list. Subclasses supply the view through initViews. Both onCreateView and
 * setUserVisibleHint call lazyLoad, because either may arrive first. initData then runs once and
 * reads the search key, which later decides whether ads are inserted.
 */
package com.nordavel.lijiang.android.fragment.infofrag;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.nordavel.lijiang.android.Enity.InfoAd;
import com.nordavel.lijiang.android.Enity.Information;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class InfoBaseFragment extends Fragment {
    public static final String TAG = "InfoFragment";
    /**
     * Passed as the action argument to showInfoList.
     */
    public static final int ACTION_REFRESH = 0;
    public static final int ACTION_LOAD_MORE = 1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.load_text)
    TextView loadText;
    public Activity mContext;
    protected String searchKey;
    /**
     * isUiVisible follows the last setUserVisibleHint value, rootView is non-null once
     * onCreateView has run, and dataPrepared becomes true on the first initData, so the load
     * happens only once.
     */
    private boolean isUiVisible;
    private boolean dataPrepared;
    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here; the toast in onNoMoreInfo uses it.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = initViews();
        lazyLoad();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//当可见
            isUiVisible = true;
            lazyLoad();
        } else {
            isUiVisible = false;
        }
    }

    /**
     * Loads only when all three conditions hold: the view exists, the fragment is visible and data
     * is not yet prepared. For example, a page created off screen stops at the visibility check
     * when called from onCreateView, then loads when setUserVisibleHint(true) arrives later.
     */
    private void lazyLoad() {
        if (rootView == null) {//还未执行到该生命周期
            return;
        }
        if (!isUiVisible) {//未处于可见状态
            return;
        }
        if (!dataPrepared) {//数据尚未加载
            initData();
            // The visibility flag is cleared after loading, so only the next
            // setUserVisibleHint(true) sets it again.
            isUiVisible = false;
        }
    }

    /**
     * Marks data as prepared first, so lazyLoad never calls this again, then shows the loading
     * views and reads search_key. The arguments bundle must be set. A null key means the list is
     * not a search result.
     */
    public void initData() {
        dataPrepared = true;
        progressBar.setVisibility(View.VISIBLE);
        loadText.setVisibility(View.VISIBLE);
        //获取arguments
        searchKey = getArguments().getString("search_key");
    }

    /**
     * Only when searchKey is null, copies each ad from the fragment tagged info_tabs into an
     * Information of type 3. It then inserts one ad after every three items, in place, and returns
     * the same list. With 10 items, adCount is 3 and ads go to indices 3, 7 and 11; each insert
     * shifts the later items, so index 4i-1 lands after the next three entries. An empty ad list
     * leaves the list unchanged.
     */
    public List<Information> insertAdsIntoList(List<Information> informationList) {
        if (searchKey == null) {//是搜索界面不显示广告
            //获取广告
            FirstTabsFragment firstTabFragment = (FirstTabsFragment) getActivity().getSupportFragmentManager().findFragmentByTag("info_tabs");
            if (firstTabFragment.getAdList().size() > 0) {//获取到广告才插入
                ArrayList<Information> ads = new ArrayList<Information>();
                for (InfoAd infoAd : firstTabFragment.getAdList()) {//infoAd-->info
                    Information information = new Information();
                    information.setId(infoAd.getId());
                    information.setImageUrl(infoAd.getImageUrl());
                    // The ad's address URL is carried in the video URL field.
                    information.setVideoUrl(infoAd.getAddressUrl());
                    information.setContent(infoAd.getContent());
                    information.setCompanyId(infoAd.getCompanyId());
                    information.setType(3);
                    ads.add(information);
                }
                int adCount = informationList.size() / 3;
                // With no more ads than slots, the ad index cycles. For 2 ads and 3 slots, i=1,2,3
                // give i%2 = 1, 0, 1; zero becomes 2, and subtracting one gives ads 0, 1, 0.
                if (ads.size() <= adCount) {//广告数量不多于要插入的数量，循环使用
                    for (int i = 1; i <= adCount; i++) {
                        int adIndex = i % ads.size();
                        adIndex = adIndex != 0 ? adIndex : ads.size();
                        adIndex--;
                        informationList.add(i * 3 + i - 1, ads.get(adIndex));
                    }
                } else {
                    for (int i = 1; i <= adCount; i++) {
                        informationList.add(i * 3 + i - 1, ads.get(i - 1));
                    }
                }
            }
        }
        return informationList;
    }

    /**
     * Here it only hides the loading views. action is ACTION_REFRESH or ACTION_LOAD_MORE and
     * result is the response text; neither is used in this base version.
     */
    protected void showInfoList(int action, String result) {
        //隐藏加载中view
        hideLoadViews();
    }

    //隐藏加载中view
    protected void hideLoadViews() {
        progressBar.setVisibility(View.GONE);
        loadText.setVisibility(View.GONE);
    }

    /**
     * Waits one second on a Handler tied to the calling thread's looper, then ends the load-more
     * state and shows a no-more-info toast. The caller must be on a thread with a looper, such as
     * the main thread.
     */
    public void onNoMoreInfo() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishLoadmore();
                ToastUtil.showToast(mContext, "没有更多资讯了", Toast.LENGTH_SHORT);
            }
        }, 1000);
    }

    public abstract View initViews();

    //搜索实现方式
    public abstract void searchBySelf(String key);

    /**
     * Returns a raw Map of request parameters for the given page and search key; each subclass
     * defines its contents.
     */
    public abstract Map getRequestMap(int page, String searchKey);
}
