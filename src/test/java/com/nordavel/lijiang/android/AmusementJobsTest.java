package com.nordavel.lijiang.android;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordavel.lijiang.android.activity.Chi.EatActivity;
import com.nordavel.lijiang.android.activity.Chi.EatXxActivity;
import com.nordavel.lijiang.android.activity.LoginActivity;
import com.nordavel.lijiang.android.activity.MainActivity;
import com.nordavel.lijiang.android.fragment.AmusementFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Amusement tab's jobs (吃喝玩乐) against the stub backend's merchants, products, packages and welfare. */
@RunWith(AppTestRunner.class)
public class AmusementJobsTest {
    private static int count(android.view.View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void homeShowsBannerPackagesAndNearbyMerchantsAndLoadsMore() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_menu)).getChildAt(1).performClick();
        ViewPager pager = main.findViewById(R.id.content_pager);
        AmusementFragment home = (AmusementFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        android.view.View v = home.getView();
        Ui.until(() -> count(v, R.id.fragment_chwl_recy1) == 3 && count(v, R.id.fragment_chwl_recy2) == 16);
        // 离定位最近的商户排在最前，显示距离
        RecyclerView nearby = v.findViewById(R.id.fragment_chwl_recy2);
        android.view.View first = nearby.getChildAt(0);
        assertEquals("大研青年旅舍", ((TextView) first.findViewById(R.id.fragment_chwl_tv_ct)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.fragment_chwl_tv_distance)).getText().toString().endsWith("km"));

        ViewPager banner = (ViewPager) ((ViewGroup) v.findViewById(R.id.fragment_chwl_banner)).getChildAt(0);
        Ui.until(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2 && banner.getChildCount() > 0);
        banner.setCurrentItem(0);
        Ui.settle();
        banner.getChildAt(0).performClick();
        Intent shop = Ui.started(main);
        assertEquals(EatXxActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(103, shop.getIntExtra("id", 0));

        v.findViewById(R.id.fragment_chwl_btn_chi).performClick();
        assertEquals(EatActivity.class.getName(), Ui.started(main).getComponent().getClassName());
        v.findViewById(R.id.fragment_chwl_iv_info).performClick();
        assertEquals(LoginActivity.class.getName(), Ui.started(main).getComponent().getClassName());

        home.onLoadmore((SmartRefreshLayout) v.findViewById(R.id.fragment_chwl_refresh));
        Ui.until(() -> count(v, R.id.fragment_chwl_recy2) == 22);
    }
}
