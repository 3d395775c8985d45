/*
 * Search entry screen. It lists past keywords from the preference set that ResultInfoActivity
 * writes, plus a fixed list of hot keywords. It opens ResultInfoActivity for a keyword that is
 * typed or tapped. History is reread on every onResume, so keywords added on the results screen
 * show up on return. One adapter class serves both lists and chooses holder type, binding and item
 * count by the row layout it is given. Clearing history empties the list and removes the stored
 * set.
 */
package com.nordavel.lijiang.android.activity.info;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.utils.SearchView;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class SearchInfoActivity extends AppCompatActivity implements SearchView.onSearchListener, View.OnClickListener {

    @BindView(R.id.search_view)
    SearchView searchView;

    @BindView(R.id.history_list)
    RecyclerView historyList;

    @BindView(R.id.hot_list)
    RecyclerView hotList;

    @BindView(R.id.clear_history)
    Button clearHistory;

    /**
     * Backing list for historyAdapter. It is cleared and refilled in place, so the adapter keeps
     * the same list instance.
     */
    private List<String> historyStringList = new ArrayList<>();
    /**
     * Filled once in initViews; the hot adapter shows it two keywords per row.
     */
    private List<String> hotStringList = new ArrayList<>();
    private SharedPreferences prefs;
    private SearchTextAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_info);
        ButterKnife.bind(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        initViews();
    }

    /**
     * Does nothing when the key is absent, for example after a clear. The stored value is a set,
     * so the history rows follow no guaranteed order.
     */
    private void readHistoryPrefs() {
        Set<String> set = prefs.getStringSet(ResultInfoActivity.PREFS_KEY, null);
        if (set != null) {
            historyStringList.clear();
            historyStringList.addAll(set);
            historyAdapter.notifyDataSetChanged();
        }
    }

    private void initViews() {
        searchView.setOnSearchListener(this);
        clearHistory.setOnClickListener(this);
        historyList.setNestedScrollingEnabled(false);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        hotList.setNestedScrollingEnabled(false);
        hotList.setLayoutManager(new LinearLayoutManager(this));
        // The hot keywords are fixed here and include repeats; four entries fill two rows of two.
        String[] array = new String[]{"丽江美景", "云南山歌", "丽江美景", "云南山歌"};
        // historyAdapter must exist before onResume calls readHistoryPrefs, which notifies it;
        // onCreate runs initViews first, so this holds.
        historyAdapter = new SearchTextAdapter(historyStringList, R.layout.item_search_his);
        historyList.setAdapter(historyAdapter);
        hotStringList.addAll(Arrays.asList(array));
        hotList.setAdapter(new SearchTextAdapter(hotStringList, R.layout.item_search_hot));
    }

    @Override
    public void onSearchClick(String keyword) {
        submitSearch(keyword);
        // The box is cleared after every submit, including an empty keyword that only shows a
        // toast.
        searchView.setSearchText("");
    }

    @Override
    public void onCancelClick() {
        finish();
    }

    /**
     * Null or empty keywords get a toast. Otherwise ResultInfoActivity starts with the keyword,
     * and that activity saves it to history.
     */
    private void submitSearch(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToast(this, "关键字不能为空", Toast.LENGTH_SHORT);
        } else {
            Intent intent = new Intent(this, ResultInfoActivity.class);
            intent.putExtra("search_key", keyword);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //初始化历史搜索记录
        readHistoryPrefs();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.clear_history:
                historyStringList.clear();
                historyAdapter.notifyDataSetChanged();
                // Writing null for the key removes it, so readers see no set until
                // ResultInfoActivity seeds a new empty one.
                prefs.edit().putStringSet(ResultInfoActivity.PREFS_KEY,null).apply();
                break;
        }
    }

    /**
     * Renders either history rows with one keyword each or hot rows with two keywords each, chosen
     * only by layoutRes.
     */
    class SearchTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

        private List<String> strings;
        private int layoutRes;

        SearchTextAdapter(List<String> strings, int layoutRes) {
            this.strings = strings;
            this.layoutRes = layoutRes;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes,parent,false);
            if (layoutRes == R.layout.item_search_his){
                return new HistoryHolder(view);
            }else if (layoutRes == R.layout.item_search_hot){
                return new HotHolder(view);
            }
            return null;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (layoutRes == R.layout.item_search_his){
                HistoryHolder viewHolder = (HistoryHolder) holder;
                viewHolder.historyText.setText(strings.get(position));
                viewHolder.historyText.setOnClickListener(this);
            }else if (layoutRes == R.layout.item_search_hot){
                HotHolder viewHolder = (HotHolder) holder;
                // Hot row p shows items 2p and 2p+1. With five items, row 2 shows item 4 alone and
                // hides the border.
                viewHolder.leftHotText.setText(strings.get(position*2));
                if (position*2+1<strings.size()){
                    viewHolder.rightHotText.setText(strings.get(position*2+1));
                }else {
                    viewHolder.border.setVisibility(View.GONE);
                }
                // Both texts use the adapter's click handler, so tapping either one searches for
                // that text.
                viewHolder.leftHotText.setOnClickListener(this);
                viewHolder.rightHotText.setOnClickListener(this);
            }
        }

        /**
         * History counts one row per keyword. Any other layout counts two keywords per row,
         * rounded up: 4 keywords give 2 rows and 5 give 3.
         */
        @Override
        public int getItemCount() {
            int count = strings.size();
            if (layoutRes != R.layout.item_search_his) {
                if (count % 2 == 0) {
                    count = count / 2;
                } else {
                    count = count / 2 + 1;
                }
            }
            return count;
        }

        /**
         * Casts to TextView, which holds for every view this adapter registers as a listener.
         */
        @Override
        public void onClick(View view) {
            TextView textView = (TextView) view;
            submitSearch(textView.getText().toString());
        }

        /**
         * Holds the single text of a history row; ButterKnife binds it from the row view.
         */
        class HistoryHolder extends RecyclerView.ViewHolder  {

            @BindView(R.id.history_text)
            TextView historyText;

            HistoryHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }

        }

        /**
         * Holds the left and right keyword texts of a hot row and the border between them, which
         * is hidden when there is no right keyword.
         */
        class HotHolder extends RecyclerView.ViewHolder  {

            @BindView(R.id.left_hot_text)
            TextView leftHotText;

            @BindView(R.id.right_hot_text)
            TextView rightHotText;

            @BindView(R.id.border)
            View border;

            HotHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
