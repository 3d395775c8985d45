/*
 * Shows a paged, pull-to-refresh list of saved travellers fetched from the server, lets the user
 * tick entries, and returns the ticked ones as JSON with result code 203. initData loads page 1
 * and creates the adapter, onLoadmore increments pageNum and appends the next page, and onRefresh
 * resets pageNum to 1 and replaces the list. All three go through getcustomerList, which reads
 * pageNum when it is called. persons is the list the adapter is built on, and the adapter's
 * selection map keys are used as indices into it. Either add button opens a dialog that chooses
 * between the adult and child entry forms.
 */
package com.nordavel.lijiang.android.activity.Mine;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.nordavel.lijiang.android.Dialog.ChooseDialog;
import com.nordavel.lijiang.android.Enity.Person;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.Web.HttpUtil;
import com.nordavel.lijiang.android.Web.Success;
import com.nordavel.lijiang.android.Web.WebService;
import com.nordavel.lijiang.android.activity.Base.BaseActivity;
import com.nordavel.lijiang.android.adapter.CyxxChooseUserAdapter;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.nordavel.lijiang.android.utils.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonChooseActivity extends BaseActivity implements View.OnClickListener, OnLoadmoreListener,OnRefreshListener {

    @BindView(R.id.activity_address_title)
    TitleView titleView;
    @BindView(R.id.cyxx_havemsg_layout)
    RelativeLayout cyxx_havemsg_layout;
    @BindView(R.id.cyxx_nomsg_layout)
    RelativeLayout cyxx_nomsg_layout;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    /**
     * Stays null until the first page arrives in initData, which is why share, onLoadmore and
     * onRefresh check it before use.
     */
    CyxxChooseUserAdapter personAdapter;
    @BindView(R.id.cyxx_addperson_btn)
    Button cyxx_addperson_btn;
    @BindView(R.id.sadd_person_btn)
    Button sadd_person_btn;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;

    /**
     * One-based page number sent as pageNo; it must hold the wanted page before getcustomerList is
     * called, because the request reads it at that moment.
     */
    int pageNum = 1;

    /**
     * Handed to the adapter when it is created; later pages are added to or cleared from this same
     * list, followed by notifyDataSetChanged.
     */
    List<Person> persons = new ArrayList<>();

    @Override
    public int ContentView() {
        return R.layout.activity_cyxx;
    }

    @Override
    public void AfterViews() {
        setStatusBarColor();
        titleView.setRightGone(true);
        titleView.setRightTxtGone(false);
        titleView.setSecondTitleText("确定");
        titleView.setTitleText("常用信息");
        cyxx_addperson_btn.setOnClickListener(this);
        sadd_person_btn.setOnClickListener(this);

        refresh_layout.setOnLoadmoreListener(this);
        refresh_layout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Draws a 2-unit divider in the divde colour between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getBaseContext(), LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.divde)));
    }

    @Override
    public void initViewListener() {
        titleView.setListener(new TitleView.Listener() {
            @Override
            public void back() {
                finish();
            }

            @Override
            public void share() {
                // Does nothing before the first page has loaded, since no adapter exists yet.
                if (personAdapter != null) {
                    List<Person> result = new ArrayList<>();
                    Map<Integer, Boolean> map = personAdapter.getMap();
                    // Each entry whose value is true adds the person at that index, e.g. a map of
                    // {0:true, 2:false, 3:true} returns persons 0 and 3.
                    for(Map.Entry<Integer, Boolean> entry : map.entrySet()) {
                        Integer mapKey = entry.getKey();
                        Boolean mapValue = entry.getValue();
                        if(mapValue)
                            result.add(persons.get(mapKey));
                    }

                    Intent intent = new Intent();
                    // The selection goes out as a JSON array under "person"; if nothing is ticked
                    // it is an empty array.
                    intent.putExtra("person", JSON.toJSONString(result));
                    setResult(203, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {

        getcustomerList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject jsonObject = JSON.parseObject(json);
                // Expects a response shaped as {result:{list:[...]}}; the list is serialised again
                // and parsed into Person objects.
                JSONObject resultObject = jsonObject.getJSONObject("result");

                persons.addAll(JSONArray.parseArray(
                        resultObject.getJSONArray("list").toJSONString(), Person.class));
                // The adapter is created only here; load-more and refresh just notify it of
                // changes.
                personAdapter = new CyxxChooseUserAdapter(PersonChooseActivity.this, persons);
                recyclerView.setAdapter(personAdapter);

                // Only the initial load switches between the list layout and the empty-state
                // layout; refresh and load-more leave that choice unchanged.
                if (persons.size() == 0) {
                    cyxx_havemsg_layout.setVisibility(View.GONE);
                    cyxx_nomsg_layout.setVisibility(View.VISIBLE);
                } else {
                    cyxx_havemsg_layout.setVisibility(View.VISIBLE);
                    cyxx_nomsg_layout.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Both add buttons lead to the same traveller-type dialog.
        switch (view.getId()) {
            case R.id.cyxx_addperson_btn:
                showDialog();

                break;
            case R.id.sadd_person_btn:
                showDialog();
                break;
            default:

                break;
        }
    }

    public void showDialog() {
        ChooseDialog.Builder builder = new ChooseDialog.Builder(PersonChooseActivity.this);
        builder.setTitle("请选择旅客类型");


        // Position 0 (adult) opens AddPersonActivity and position 1 (child) opens
        // AddChildActivity, so the order of these items must match the switch below.
        List<String> itemContent = new ArrayList<>();
        itemContent.add("成人");
        itemContent.add("儿童");
        builder.setData(itemContent);

        builder.setOnDataSelectedListener(new ChooseDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(Dialog itemValue, int position) {
                switch (position) {
                    case 0:
                        Intent intent = new Intent(PersonChooseActivity.this, AddPersonActivity.class);
                        // Started without asking for a result, so the list is not reloaded on
                        // return unless the user pulls to refresh.
                        startActivity(intent);
                        itemValue.dismiss();
                        break;
                    case 1:
                        Intent childIntent = new Intent(PersonChooseActivity.this, AddChildActivity.class);
                        startActivity(childIntent);
                        itemValue.dismiss();
                        break;
                }
            }

            @Override
            public void onCancel() {
            }
        });
        builder.create().show();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before the request so the next page is fetched, e.g. after the first load
        // pageNum goes from 1 to 2, pageNo 2 is requested and its rows are appended.
        pageNum++;
        getcustomerList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject jsonObject = JSON.parseObject(json);
                JSONObject resultObject = jsonObject.getJSONObject("result");

                persons.addAll(JSONArray.parseArray(
                        resultObject.getJSONArray("list").toJSONString(), Person.class));
                // The load-more indicator is closed only inside this success callback.
                refresh_layout.finishLoadmore();
                if (personAdapter != null)
                    personAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reset before the request, so page 1 is fetched and the list is rebuilt from it.
        pageNum = 1;
        getcustomerList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject jsonObject = JSON.parseObject(json);
                JSONObject resultObject = jsonObject.getJSONObject("result");

                // Cleared inside the callback, so the old rows stay visible until the new page 1
                // has arrived.
                persons.clear();
                persons.addAll(JSONArray.parseArray(
                        resultObject.getJSONArray("list").toJSONString(), Person.class));
                refresh_layout.finishRefresh();
                if (personAdapter != null)
                    personAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getcustomerList(Success success) {
        Map<String, Object> map = new HashMap<>();
        // The token goes both into the body and, through getAppendTokenWithUrl, onto the URL;
        // pageSize comes from CommonUtil.
        map.put("token", CommonUtil.getToken(this));
        map.put("pageNo", pageNum);
        map.put("pageSize", CommonUtil.pageSize);
        // Sends the map as a JSON body and passes the raw response string to the given callback.
        HttpUtil.Json(getBaseContext(), CommonUtil.getAppendTokenWithUrl(this, WebService.customerList), JsonUtils.fromMap(map), success);
    }

}
