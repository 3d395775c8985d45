/*
 * Takes a search term and, depending on the launch intent, either runs a global search or hands
 * the term back to a category screen. Global search terms are kept as a JSON string array under
 * the cache key search_history. TransmitData loads that array, initData passes the list to
 * HistoryAdapter, and onClick appends new terms and writes the whole list back. When the intent
 * carries a code extra, the term goes back to the caller through setResult with
 * Parameter.SearchCode and no results screen is opened.
 */
package com.nordavel.lijiang.android.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.Parameter;
import com.nordavel.lijiang.android.Web.Type;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.activity.Chi.EatActivity;
import com.nordavel.lijiang.android.activity.Gou.BuyActivity;
import com.nordavel.lijiang.android.activity.Xing.XingActivity;
import com.nordavel.lijiang.android.activity.You.YouActivity;
import com.nordavel.lijiang.android.activity.Yu.YuActivity;
import com.nordavel.lijiang.android.activity.Zhu.ZhuActivity;
import com.nordavel.lijiang.android.adapter.HistoryAdapter;
import com.nordavel.lijiang.android.utils.CacheUtils;
import com.nordavel.lijiang.android.utils.FinishHelper;
import com.nordavel.lijiang.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener,FinishHelper{
    @BindView(R.id.activity_search_info)
    EditText search_info;
    @BindView(R.id.activity_history)
    TextView activity_history;
    @BindView(R.id.search_search)
    TextView search;
    @BindView(R.id.search_recycler_history)
    RecyclerView recyclerView_history;

    /**
     * Loaded in TransmitData and passed to HistoryAdapter in initData, so it must be set before
     * initData runs.
     */
    private List<String> historyList;
    private HistoryAdapter historyAdapter;
    /**
     * Both come from intent extras in AfterViews and default to -1. A code of -1 selects the
     * global search path, and type chooses the category screen in categoryIntent.
     */
    private int code,type;

    @Override
    public void TransmitData() {
        historyList = new ArrayList<>();
        String historyJson = CacheUtils.readJsonStr(mActivity,"search_history","");
        // An empty cache string means there is no history yet, so the list stays empty and the
        // history label is hidden.
        if(!TextUtils.isEmpty(historyJson)){
            historyList = JSONObject.parseArray(historyJson,String.class);
        }else{
            activity_history.setVisibility(View.GONE);
        }
    }

    @Override
    public void AfterViews() {
        code = getIntent().getIntExtra("code",-1);
        type = getIntent().getIntExtra("type",-1);
    }

    @Override
    public int ContentView() {
        return R.layout.activity_search;
    }

    @Override
    public void initViewListener() {
        search.setOnClickListener(this);
    }

    @Override
    public void initData() {
        recyclerView_history.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        historyAdapter = new HistoryAdapter(mActivity,historyList,this);
        recyclerView_history.setAdapter(historyAdapter);
    }

    @Override
    public void onClick(View view) {
        // Checked before the view id, so an empty field blocks the click with a toast.
        if(TextUtils.isEmpty(search_info.getText())){
            ToastUtil.showToast(mActivity,"请加入搜索条件", Toast.LENGTH_SHORT);
        }else{
            switch (view.getId()){
                case R.id.search_search:
                    if(code==-1) {
                        // Duplicates are skipped, so searching the same term twice stores it once;
                        // the full list is serialized again on each addition.
                        if (!historyList.contains(search_info.getText().toString())) {
                            historyList.add(search_info.getText().toString());
                            CacheUtils.storageJsonStr(mActivity, "search_history", JSONObject.toJSONString(historyList));
                        }
                        Intent intent = new Intent(this, SearchResultActivity.class);
                        intent.putExtra("name", search_info.getText().toString());
                        startActivity(intent);
                        finish();
                    }else{
                        // The returned Intent names a category activity, but it only travels back
                        // to the caller through setResult and nothing is started here.
                        Intent intent = categoryIntent();
                        intent.putExtra("name",search_info.getText().toString());
                        setResult(Parameter.SearchCode,intent);
                        finish();
                    }
                    break;
            }
        }
    }

    /**
     * Maps type to one of six category activities. A type matching none of the Type constants,
     * including the default -1, leaves the Intent null.
     */
    public Intent categoryIntent(){
        Intent intent = null;
        switch (type){
            case Type.Chi:
                intent = new Intent(mActivity,EatActivity.class);
                break;
            case Type.Zhu:
                intent = new Intent(mActivity,ZhuActivity.class);
                break;
            case Type.Xing:
                intent = new Intent(mActivity,XingActivity.class);
                break;
            case Type.You:
                intent = new Intent(mActivity,YouActivity.class);
                break;
            case Type.Gou:
                intent = new Intent(mActivity,BuyActivity.class);
                break;
            case Type.Yu:
                intent = new Intent(mActivity,YuActivity.class);
                break;
        }
        return intent;
    }

    /**
     * Called by HistoryAdapter through FinishHelper so that an adapter item can close this screen.
     */
    @Override
    public void AdapterFinishActivity() {
        finish();
    }
}
