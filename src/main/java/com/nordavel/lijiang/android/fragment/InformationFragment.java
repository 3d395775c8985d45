/*
 * Hosts the information tab: a search bar and a message button that open their own screens, and a
 * container filled with a top-level tab fragment. initViews binds the layout and click handlers;
 * initData places a FirstTabsFragment, with parent_tag 0 in its arguments, into fl_info_tabs.
 */
package com.nordavel.lijiang.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.activity.Mine.MessageActivity;
import com.nordavel.lijiang.android.activity.info.SearchInfoActivity;
import com.nordavel.lijiang.android.fragment.infofrag.FirstTabsFragment;

public class InformationFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.check_message)
    Button checkMessage;

    @Override
    public View initViews() {
        View view = View.inflate(mContext, R.layout.fragment_information, null);
        ButterKnife.bind(this, view);
        searchLayout.setOnClickListener(this);
        checkMessage.setOnClickListener(this);
        return view;
    }

    @Override
    public void initData() {
        FirstTabsFragment firstTabsFragment = new FirstTabsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("parent_tag", 0);//父类标签的id
        firstTabsFragment.setArguments(bundle);
        // Uses the activity's fragment manager rather than a child manager, so the tab fragment is
        // added at activity level under the tag info_tabs.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in fl_info_tabs, so running initData again swaps in
        // a fresh tab fragment instead of stacking a second one.
        fragmentTransaction.replace(R.id.fl_info_tabs, firstTabsFragment, "info_tabs");
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Only these two views are registered with this listener, so each click matches one case;
        // unlike the message icon in AmusementFragment, no login check is made before opening
        // messages.
        switch (v.getId()){
            case R.id.search_layout:
                startActivity(new Intent(mContext, SearchInfoActivity.class));
                break;
            case R.id.check_message:
                startActivity(new Intent(mContext,MessageActivity.class));
                break;
        }
    }
}
