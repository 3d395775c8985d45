/*
 * Hosts the app's three main tabs (news, leisure, mine) in a ViewPager that cannot be swiped,
 * driven by a bottom JPTabBar. After the views are set up it installs the push notification icon
 * and starts the splash screen. On a first launch it also opens the guide; on later launches it
 * checks for an update instead. The tab listener changes the status bar style for each tab, and
 * for the leisure tab the style depends on that fragment's scroll state.
 */
package com.nordavel.lijiang.android.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.fragment.AmusementFragment;
import com.nordavel.lijiang.android.fragment.BaseFragment;
import com.nordavel.lijiang.android.fragment.InformationFragment;
import com.nordavel.lijiang.android.fragment.MineFragment;
import com.nordavel.lijiang.android.utils.CacheUtils;
import com.nordavel.lijiang.android.utils.NoScrollViewPager;
import com.nordavel.lijiang.android.utils.SysUiUtils;
import com.nordavel.lijiang.android.utils.UpdateUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * The three arrays are read together by index, so a tab's title, selected icon and normal icon
     * must stay at the same position.
     */
    private final static String[] titles = {"资讯", "吃喝玩乐", "我的"};
    private final static int[] selectedIcons = {R.drawable.ic_news_selected, R.drawable.ic_amesement_selected, R.drawable.ic_mine_selected};
    private final static int[] defaultIcons = {R.drawable.ic_news_default, R.drawable.ic_amusement_default, R.drawable.ic_mine_default};

    @BindView(R.id.content_pager)
    NoScrollViewPager contentPager;

    @BindView(R.id.bottom_menu)
    JPTabBar bottomMenu;

    @Override
    public void AfterViews() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        // Every push notification built by the default builder shows the app logo in the status
        // bar.
        builder.statusBarDrawable = R.mipmap.logo;
        JPushInterface.setDefaultPushNotificationBuilder(builder);
        startActivity(new Intent(this, SplashActivity.class));
        // A missing "is_first_enter" flag counts as a first launch, so the guide is shown and the
        // update check is skipped.
        if (CacheUtils.readBoolean(this, "is_first_enter", true)) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            UpdateUtils.checkUpdate(this);
        }
        initContentFragments();
    }

    @Override
    public void BeforeViews() {
        // setTheme only affects views inflated after it, so the theme must be set before the
        // layout is created.
        setTheme(R.style.AppThemeNoActionBar);
    }

    @Override
    public int ContentView() {
        return R.layout.activity_main;
    }

    private void initContentFragments() {
        // Final so the adapter and the tab listener share one list; position 1 must stay an
        // AmusementFragment because the listener casts it.
        final List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new InformationFragment());
        fragments.add(new AmusementFragment());
        fragments.add(new MineFragment());
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A recreated screen gets back the restored fragment, which then stands for the tab.
                fragments.set(position, (BaseFragment) super.instantiateItem(container, position));
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        contentPager.setAdapter(adapter);
        setStatusBarColor();
        // A limit of 3 with three pages keeps every fragment alive, so tab switches never recreate
        // them.
        contentPager.setOffscreenPageLimit(3);
        bottomMenu.setTitles(titles).setNormalIcons(defaultIcons).setSelectedIcons(selectedIcons).generate();
        // Connects the tab bar to the pager so that picking a tab changes the page.
        bottomMenu.setContainer(contentPager);
        bottomMenu.setTabListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int index) {
                switch (index) {
                    case 0:
                        setStatusBarColor();
                        break;
                    case 1:
                        // Asks the leisure fragment whether it has scrolled, choosing a coloured
                        // or uncoloured status bar to match its current look.
                        if (((AmusementFragment) fragments.get(1)).getScrollBolean()) {
                            SysUiUtils.ColorStatusBar(mActivity);
                        }else {
                            SysUiUtils.NoColorStatusBar(mActivity);
                        }
                        break;
                    case 2:
                        setStatusLightBarColor();
                        break;
                    case 3:
                        setStatusLightBarColor();
                        break;
                }
            }
        });
    }
}
