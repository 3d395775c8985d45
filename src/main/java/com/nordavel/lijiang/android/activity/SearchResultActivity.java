/*
 * Shows results for a search term under two tabs, shanghu and taocan, each backed by one fragment
 * instance that is reused whenever its tab is chosen. The term arrives as the name extra, fills
 * the edit box, and is requested on shangHuFragment at start. Searching again or clearing posts an
 * EventUtil with the box's text on the default EventBus. Switching tabs swaps the fragment in the
 * frame and calls request on it with the current text. A network check switches between the
 * content views and a no-network image, which checks again when tapped.
 */
package com.nordavel.lijiang.android.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.Enity.EventUtil;
import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.fragment.BaseFragment;
import com.nordavel.lijiang.android.fragment.searchResult.ShangHuFragment;
import com.nordavel.lijiang.android.fragment.searchResult.TaoCanFragment;
import com.nordavel.lijiang.android.utils.NetWork;
import com.yanzhenjie.nohttp.tools.NetUtils;

import org.greenrobot.eventbus.EventBus;

public class SearchResultActivity extends FragmentActivity implements View.OnClickListener,NetWork {

    @BindView(R.id.activity_search_shanghu)
    RadioButton shanghu;
    @BindView(R.id.activity_search_taocan)
    RadioButton taocan;
    @BindView(R.id.no_network)
    ImageView no_network;
    @BindView(R.id.actvity_search_fl)
    FrameLayout frameLayout;
    @BindView(R.id.activity_search_divde1)
    View divde1;
    @BindView(R.id.activity_search_divde2)
    View divde2;
    @BindView(R.id.activity_search_result_info)
    EditText et_search_info;
    @BindView(R.id.activity_search_result_close)
    ImageView iv_close;
    @BindView(R.id.activity_sr_ll1)
    LinearLayout linearLayout1;
    @BindView(R.id.activity_sr_ll2)
    LinearLayout linearLayout2;
    @BindView(R.id.search_search)
    TextView btn_search;

    /**
     * Created once in initData and kept, so switching tabs puts the same instance back into the
     * frame rather than a new one.
     */
    private ShangHuFragment shangHuFragment;
    private TaoCanFragment taoCanFragment;

    private String search;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        search = getIntent().getStringExtra("name");
        et_search_info.setText(search);
        // Runs before the fragments are set up; with no network the content views are hidden, but
        // initData still sends the first request.
        JudgeNetWork();
        initData();
        initViewListener();
    }

    public void initViewListener() {
        btn_search.setOnClickListener(this);
        shanghu.setOnClickListener(this);
        taocan.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        no_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JudgeNetWork();
            }
        });
        // Posts the starting term after the listeners are set, and it reaches whichever
        // subscribers are registered on the default bus at that moment.
        EventBus.getDefault().post(new EventUtil(et_search_info.getText().toString()));
    }

    public void initData() {
        shangHuFragment = new ShangHuFragment();
        taoCanFragment = new TaoCanFragment();
        ChangedFragment(shangHuFragment);
        // commit() in ChangedFragment is scheduled rather than immediate, so request runs before
        // the fragment is attached to the activity.
        shangHuFragment.request(search);
    }

    /**
     * replace removes whatever fragment is in the frame and adds the given one. The transaction is
     * not added to the back stack, so Back leaves the activity instead of returning to the
     * previous tab.
     */
    private void ChangedFragment(BaseFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.actvity_search_fl,fragment);
        transaction.commit();
    }

   @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.search_search:
                EventBus.getDefault().post(new EventUtil(et_search_info.getText().toString()));
                break;
            case R.id.activity_search_result_close:
                // Clearing posts an empty term, so listeners receive an empty search rather than
                // no event.
                et_search_info.setText("");
                EventBus.getDefault().post(new EventUtil(""));
                break;
            case R.id.activity_search_shanghu:
                // Unchecks the other radio button in code and moves the biaoji color to the
                // divider under this tab; the fragment request runs even when this tab was already
                // selected.
                if(taocan.isChecked()){
                    taocan.setChecked(false);
                    divde1.setBackgroundResource(R.color.biaoji);
                    divde2.setBackgroundResource(R.color.divde2);
                }
                ChangedFragment(shangHuFragment);
                shangHuFragment.request(et_search_info.getText().toString());
                break;
            case R.id.activity_search_taocan:
                if(shanghu.isChecked()){
                    shanghu.setChecked(false);
                    divde1.setBackgroundResource(R.color.divde2);
                    divde2.setBackgroundResource(R.color.biaoji);
                }
                ChangedFragment(taoCanFragment);
                taoCanFragment.request(et_search_info.getText().toString());
                break;
        }
    }

    /**
     * Only changes visibility and sends no request, so tapping no_network after reconnecting shows
     * whatever the fragments already hold.
     */
    @Override
    public void JudgeNetWork() {
        if (NetUtils.isNetworkAvailable())
            NetworkAvailable();
        else
            noNetworkAvailable();
    }

    @Override
    public void NetworkAvailable() {
        linearLayout1.setVisibility(View.VISIBLE);
        linearLayout2.setVisibility(View.VISIBLE);
        frameLayout.setVisibility(View.VISIBLE);
        no_network.setVisibility(View.GONE);
    }

    @Override
    public void noNetworkAvailable() {
        linearLayout1.setVisibility(View.GONE);
        linearLayout2.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        no_network.setVisibility(View.VISIBLE);
    }
}
