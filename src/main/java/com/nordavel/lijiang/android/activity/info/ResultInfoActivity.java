/*
 * Shows search results for the keyword in the launching intent. Each searched keyword is recorded
 * in a string set kept in the default SharedPreferences under PREFS_KEY, which SearchInfoActivity
 * reads as history. Results live in one FirstTabsFragment created with the first keyword; later
 * searches from the search view go to that same fragment. Cancel closes the screen.
 */
package com.nordavel.lijiang.android.activity.info;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.fragment.infofrag.FirstTabsFragment;
import com.nordavel.lijiang.android.utils.SearchView;

import java.util.HashSet;
import java.util.Set;

public class ResultInfoActivity extends AppCompatActivity implements SearchView.onSearchListener {

    /**
     * SearchInfoActivity reads and clears the same preference entry.
     */
    public static final String PREFS_KEY = "info_search_history";

    private SharedPreferences prefs;
    @BindView(R.id.search_view)
    SearchView searchView;

    private FirstTabsFragment tabsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_info);
        ButterKnife.bind(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Seeds an empty set when the key is absent, because saveSearchKeyPrefs writes nothing
        // unless a set already exists.
        Set<String> set = prefs.getStringSet(PREFS_KEY, null);
        if (set == null) {
            prefs.edit().putStringSet(PREFS_KEY, new HashSet<String>()).apply();
        }
        searchView.setOnSearchListener(this);
        initData();
    }

    private void initData() {
        String keyword = getIntent().getStringExtra("search_key");
        searchView.setSearchText(keyword);
        // Unlike commitSearch, this saves the intent keyword without an empty check.
        saveSearchKeyPrefs(keyword);

        tabsFragment = new FirstTabsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("parent_tag", 1);
        bundle.putString("search_key", keyword);
        tabsFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_info_tabs, tabsFragment);
        transaction.commit();
    }

    /**
     * Copies the stored set before adding, since a set returned by getStringSet must not be
     * changed in place, then writes the copy back. A keyword already present leaves the set
     * unchanged. If the key is absent, nothing is written.
     */
    private void saveSearchKeyPrefs(String keyword) {
        Set<String> set = prefs.getStringSet(PREFS_KEY, null);
        if (set != null) {
            HashSet<String> items = new HashSet<>(set);
            items.add(keyword);
            prefs.edit().putStringSet(PREFS_KEY, items).apply();
        }
    }

    /**
     * Null or empty keywords are ignored. Otherwise the existing fragment reruns its search with
     * the keyword and the keyword is stored.
     */
    private void commitSearch(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            tabsFragment.searchInfoByKey(keyword);
            saveSearchKeyPrefs(keyword);
        }
    }

    @Override
    public void onSearchClick(String keyword) {
        commitSearch(keyword);
    }

    @Override
    public void onCancelClick() {
        finish();
    }
}
