/*
 * Tab page that builds one CommonInfoFragment per category id inside a ViewPager shown with fixed
 * tabs. Its arguments supply titles, ids and an optional search key, which are read on attach.
 * initData then creates the children, each with is_headline false, its own id and the shared
 * search key. searchBySelf passes a new key on to the built children.
 */
package com.nordavel.lijiang.android.fragment.infofrag;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.adapter.InfoTabAdapter;
import com.nordavel.lijiang.android.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SecondTabsFragment extends BaseFragment {
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<Fragment> fragments;
    private InfoTabAdapter adapter;
    private String[] titles;
    private int[] ids;
    private String searchKey;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments must be set before the fragment is attached.
        searchKey = getArguments().getString("search_key");
        titles = getArguments().getStringArray("titles");
        ids = getArguments().getIntArray("ids");
    }

    public void searchBySelf(String key) {
        // Loops up to the adapter's tag count and casts each child to InfoBaseFragment. initData
        // must have run first, so that adapter and fragments exist.
        for (int i = 0; i < adapter.getTags().size(); i++) {
            InfoBaseFragment fragment = (InfoBaseFragment) fragments.get(i);
            fragment.searchBySelf(key);
        }
    }

    @Override
    public View initViews() {
        View view = View.inflate(mContext, R.layout.fragment_tab_news, null);
        ButterKnife.bind(this, view);
        slidingTabs.setTabMode(TabLayout.MODE_FIXED);
        return view;
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        for (int id : ids) {
            CommonInfoFragment infoFragment = new CommonInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_headline", false);
            bundle.putInt("id", id);
            bundle.putString("search_key", searchKey);
            infoFragment.setArguments(bundle);
            fragments.add(infoFragment);
        }
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        adapter = new InfoTabAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        slidingTabs.setupWithViewPager(viewPager); // Tab绑定ViewPager
    }
}
