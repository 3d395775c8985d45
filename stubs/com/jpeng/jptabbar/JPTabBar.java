// Stand-in for JPTabBar (com.jpeng.jptabbar): a bottom row of icon+title tabs built in code; selection drives and follows a ViewPager.
package com.jpeng.jptabbar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JPTabBar extends LinearLayout {
    /**
     * The colours are fixed here, while the real tab bar reads its normal and selected colours
     * from XML attributes; this one passes those attributes only to LinearLayout.
     */
    private static final int NORMAL_COLOR = 0xffa4a5af;
    private static final int SELECTED_COLOR = 0xff3f51b5;
    private String[] mTitles;
    private int[] mNormalIcons;
    private int[] mSelectedIcons;
    private int mSelectIndex;
    private ViewPager mContainer;
    private OnTabSelectListener mTabListener;

    public JPTabBar(Context context) {
        this(context, null);
    }

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public JPTabBar setTitles(String... titles) {
        mTitles = titles;
        return this;
    }

    public JPTabBar setNormalIcons(int... icons) {
        mNormalIcons = icons;
        return this;
    }

    public JPTabBar setSelectedIcons(int... icons) {
        mSelectedIcons = icons;
        return this;
    }

    /** 按标题与图标生成各个 tab，默认选中第一个 */
    public void generate() {
        removeAllViews();
        for (int i = 0; i < mTitles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            tab.addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(getContext());
            title.setText(mTitles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.addView(title);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContainer != null) {
                        mContainer.setCurrentItem(index, false);
                    } else {
                        setSelectTab(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        mSelectIndex = 0;
        updateTabs();
    }

    public void setContainer(ViewPager viewPager) {
        mContainer = viewPager;
        mContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectTab(position);
            }
        });
    }

    public void setTabListener(OnTabSelectListener listener) {
        mTabListener = listener;
    }

    private void setSelectTab(int index) {
        if (index == mSelectIndex) return;
        mSelectIndex = index;
        updateTabs();
        if (mTabListener != null) mTabListener.onTabSelect(index);
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == mSelectIndex;
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? mSelectedIcons[i] : mNormalIcons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }
}
