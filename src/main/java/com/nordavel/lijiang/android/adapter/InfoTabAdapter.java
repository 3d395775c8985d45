/*
 * Pages a fixed list of fragments, with titles from a parallel array matched index for index. The
 * titles array must therefore be at least as long as the fragment list, or getPageTitle throws
 * ArrayIndexOutOfBoundsException. instantiateItem records each fragment's tag as the pager creates
 * or reattaches it.
 */
package com.nordavel.lijiang.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯标签页: one fragment per title. getTags() gives the tags of the fragments created so far,
 * for FragmentManager.findFragmentByTag.
 */
public class InfoTabAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private List<Fragment> fragments;
    /**
     * Tags are kept in the order pages are first instantiated, not page order; for example,
     * opening on page 2 records its tag before page 0's.
     */
    private List<String> tags = new ArrayList<>();

    public InfoTabAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The parent either reattaches a fragment it already placed or adds the one from getItem,
        // and the returned fragment is what gets recorded.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The pager calls instantiateItem again whenever a page comes back into range, so the
        // contains check keeps each tag only once.
        if (!tags.contains(fragment.getTag())) {
            tags.add(fragment.getTag());
        }
        return fragment;
    }

    /**
     * Returns the live list, which grows as pages are first shown.
     */
    public List<String> getTags() {
        return tags;
    }
}
