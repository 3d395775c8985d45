/*
 * Shows the user's orders as six tabbed pages, one OrderListFragment for each entry of orderTypes,
 * and each fragment learns its own index through the "state_index" argument. The caller picks the
 * opening tab with the "type_id" extra. A shouldRefresh flag is set from a RESULT_OK for request
 * code 1. Other code holding this activity reaches that flag through its getter and setter, and
 * reaches the fragment of a given tab through getCurrentFrag.
 */
package com.nordavel.lijiang.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.fragment.OrderListFragment;
import com.nordavel.lijiang.android.utils.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersActivity extends AppCompatActivity {

    @BindView(R.id.back_button)
    Button backButton;
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Indexed by tab position; instantiateItem overwrites entries so that each entry is the
     * fragment the pager actually shows for that tab.
     */
    private List<OrderListFragment> fragments;
    /**
     * Tab titles in pager order; the length of this array fixes the page count, the number of
     * fragments and the state_index range, which runs from 0 to 5.
     */
    private String[] orderTypes = new String[]{"全部", "未使用", "待付款", "待收货", "待点评", "退款/退货"};
    /**
     * Stays false until a matching result carries should_refresh; nothing in this class sets it
     * back, so code that reads it must clear it through setShouldRefresh.
     */
    private boolean shouldRefresh = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Returns the fragment for a tab position; a position outside 0 to orderTypes.length - 1
     * throws IndexOutOfBoundsException.
     */
    public OrderListFragment getCurrentFrag(int position){
        return fragments.get(position);
    }

    public boolean isShouldRefresh() {
        return shouldRefresh;
    }

    public void setShouldRefresh(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }

    private void initViews(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrdersActivity.this.finish();
            }
        });



        // Scrollable mode lets the six titles extend beyond the screen width instead of being
        // squeezed to fit.
        slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);

        TabLayoutHelper.adjustTabLine(slidingTabs);


        fragments = new ArrayList<>();
        // Each fragment receives its tab index; for example, the third tab gets state_index 2.
        for (int i = 0;i < orderTypes.length; i++){
            OrderListFragment fragment = new OrderListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("state_index",i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A recreated screen gets back the restored fragment, which then stands for the tab.
                fragments.set(position, (OrderListFragment) super.instantiateItem(container, position));
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return orderTypes.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return orderTypes[position];
            }
        });
        // The caller chooses the opening tab; when the extra is missing, tab 0 opens.
        int index = getIntent().getIntExtra("type_id",0);


        // A limit of five with six pages keeps every page alive once it has been created, so
        // switching tabs never destroys a list.
        viewPager.setOffscreenPageLimit(orderTypes.length - 1);

        // setupWithViewPager builds the tabs from getPageTitle and selects the pager's current
        // page, so the tab strip opens on the chosen index.
        viewPager.setCurrentItem(index);
        slidingTabs.setupWithViewPager(viewPager);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 1 updates the flag; the detail and evaluation screens in
        // this document return should_refresh true after a cancel, refund or review.
        if (requestCode == 1 && resultCode == RESULT_OK){
            shouldRefresh = data.getBooleanExtra("should_refresh",false);
        }
    }
}
