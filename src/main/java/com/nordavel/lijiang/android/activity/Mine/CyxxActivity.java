/*
 * Shows a paged list of saved travellers fetched from the customer-list service and hands the
 * tapped one back to the calling screen. BaseActivity hooks set up the views and title bar, then
 * initData loads page one, builds the adapter and switches between the list layout and the empty
 * layout. Pull-to-refresh, load-more and the reload after an add screen all share the persons list
 * and the pageNum counter, so each request sends whatever page number is current when it is
 * issued. Tapping a row returns that Person with result code 203 and closes; either add button
 * opens a chooser that starts the adult or child entry screen for a result.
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
import com.nordavel.lijiang.android.adapter.CyxxUserListAdapter;
import com.nordavel.lijiang.android.adapter.MyShopAddressListAdapter;
import com.nordavel.lijiang.android.utils.CommonUtil;
import com.nordavel.lijiang.android.utils.JsonUtils;
import com.nordavel.lijiang.android.utils.RecycleViewDivider;
import com.nordavel.lijiang.android.utils.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 常用信息
 * */
public class CyxxActivity extends BaseActivity implements View.OnClickListener,OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.activity_address_title)
    TitleView titleView;

    @BindView(R.id.cyxx_havemsg_layout)
    RelativeLayout cyxx_havemsg_layout;
    @BindView(R.id.cyxx_nomsg_layout)
    RelativeLayout cyxx_nomsg_layout;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.cyxx_addperson_btn)
    Button cyxx_addperson_btn;
    @BindView(R.id.sadd_person_btn)
    Button sadd_person_btn;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    /**
     * Sent as pageNo; starts at 1, is raised by load-more and reset to 1 by refresh and by a
     * reload after an add screen returns.
     */
    int pageNum=1;
    /**
     * Backing list handed to the adapter; it is changed in place so notifyDataSetChanged redraws
     * this same instance.
     */
    List<Person> persons=new ArrayList<>();
    /**
     * Null until the first page arrives in initData, which is why the other handlers check it
     * before notifying.
     */
    CyxxUserListAdapter personAdapter;
    /**
     * Serves both as the request code for the add screens and as the result code onActivityResult
     * checks before reloading.
     */
    private int refreshCode=100;

    @Override
    public int ContentView() {
        return R.layout.activity_cyxx;
    }

    @Override
    public void AfterViews() {
        setStatusBarColor();
        titleView.setRightGone(true);
        titleView.setRightTxtGone(true);
        titleView.setTitleText("常用信息");
        cyxx_addperson_btn.setOnClickListener(this);
        sadd_person_btn.setOnClickListener(this);
        refresh_layout.setOnLoadmoreListener(this);
        refresh_layout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Draws a 2-unit divider in the divde colour between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(getBaseContext(), LinearLayoutManager.HORIZONTAL,2,getResources().getColor(R.color.divde)));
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

            }
        });
    }

    @Override
    public void initData() {
        // First page load appends to persons instead of clearing it, so it relies on the list
        // being empty when the activity starts.
        getcustomerList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject jsonObject = JSON.parseObject(json);
                JSONObject resultObject = jsonObject.getJSONObject("result");
                // Turns result.list into Person objects by serialising the JSONArray back to a
                // string and parsing it again as a typed list.
                persons.addAll(JSONArray.parseArray(resultObject.getJSONArray("list").toJSONString(), Person.class));
                // The adapter is created only here, after data arrives; a refresh or load-more
                // that finishes earlier updates persons but has no adapter to notify.
                personAdapter=new CyxxUserListAdapter(CyxxActivity.this,persons);
                recyclerView.setAdapter(personAdapter);
                personAdapter.setOnRecyclerViewListener(new MyShopAddressListAdapter.OnRecyclerViewListener() {
                    @Override
                    public void onItemClick(int position) {
                        //点击跳转
                        Person person=persons.get(position);
                        // The position indexes persons directly, so it matches the row only while
                        // adapter and list hold the same items; the chosen Person goes back under
                        // the "person" extra.
                        Intent intent=new Intent();
                        intent.putExtra("person",person);
                        // The caller receives result code 203 together with the person extra.
                        setResult(203,intent);
                        finish();
                    }
                    @Override
                    public boolean onItemLongClick(int position) {
                        return false;
                    }
                });

                // An empty first page shows the no-message layout; any entries show the list
                // layout instead.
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
    public void onClick(View v) {
        // Both add buttons lead to the same traveller-type chooser.
        switch (v.getId()){
            case R.id.cyxx_addperson_btn:
            case R.id.sadd_person_btn:
                showDialog();
                break;
        }
    }

    public void showDialog() {
        ChooseDialog.Builder builder=new ChooseDialog.Builder(this);
        builder.setTitle("请选择旅客类型");
        // Item order matters: position 0 starts the adult screen and position 1 the child screen
        // in the listener below.
        List<String> itemContent = new ArrayList<>();
        itemContent.add("成人");
        itemContent.add("儿童");
        builder.setData(itemContent);
        builder.setOnDataSelectedListener(new ChooseDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(Dialog itemValue, int position) {
                switch (position){
                    case 0:
                        //成人
                        Intent intent = new Intent(CyxxActivity.this, AddPersonActivity.class);
                        // Started for a result so onActivityResult can reload the list after the
                        // new traveller is saved.
                        startActivityForResult(intent,refreshCode);
                        // Closes the chooser after launching; any other position leaves it open.
                        itemValue.dismiss();
                        break;
                    case 1:
                        //儿童
                        Intent childIntent=new Intent(CyxxActivity.this,AddChildActivity.class);
                        startActivityForResult(childIntent,refreshCode);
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
        // Raised before the request so the fetch asks for the next page; after the first page, for
        // example, pageNum becomes 2.
        pageNum++;
        getcustomerList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject jsonObject = JSON.parseObject(json);
                JSONObject resultObject = jsonObject.getJSONObject("result");
                // Adds the new page after the existing rows; items the server returns again would
                // appear twice.
                persons.addAll(JSONArray.parseArray(resultObject.getJSONArray("list").toJSONString(), Person.class));
                // Stops the load-more indicator once the page has been merged.
                refresh_layout.finishLoadmore();
                if (personAdapter != null) {
                    personAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Back to page one, so later load-more calls continue from page 2.
        pageNum=1;
        getcustomerList(new Success() {
            @Override
            public void Success(String json) {
                JSONObject jsonObject = JSON.parseObject(json);
                JSONObject resultObject = jsonObject.getJSONObject("result");
                // Cleared only once the response is in, so the old rows stay visible while the
                // request runs.
                persons.clear();
                persons.addAll(JSONArray.parseArray(resultObject.getJSONArray("list").toJSONString(), Person.class));
                refresh_layout.finishRefresh();
                if (personAdapter != null) {
                    personAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds the paging body from pageNum and the shared page size and posts it as JSON to the
     * customer-list URL with the token appended; the raw response goes straight to the caller's
     * Success.
     */
    private void getcustomerList(Success success) {
        //旅客列表
        Map<String,Object> map= new HashMap<>();
        map.put("pageNo",pageNum);
        map.put("pageSize", CommonUtil.pageSize);
        HttpUtil.Json(getBaseContext(), CommonUtil.getAppendTokenWithUrl(this, WebService.customerList),
                JsonUtils.fromMap(map),success);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code equal to refreshCode (100) reloads; other codes, such as
        // RESULT_CANCELED (0) from a backed-out add screen, leave the list as it is.
        if(resultCode==refreshCode){
            // Same reload as pull-to-refresh, but it also re-checks the empty and list layouts,
            // since the count may cross zero.
            pageNum=1;
            getcustomerList(new Success() {
                @Override
                public void Success(String json) {
                    JSONObject jsonObject = JSON.parseObject(json);
                    JSONObject resultObject = jsonObject.getJSONObject("result");
                    persons.clear();
                    persons.addAll(JSONArray.parseArray(resultObject.getJSONArray("list").toJSONString(), Person.class));
                    if (personAdapter != null) {
                        personAdapter.notifyDataSetChanged();
                    }
                    // After an add the list may go from empty to filled, so the layout choice is
                    // made again here.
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
    }
}
