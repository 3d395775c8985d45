/*
 * Template for fragments: subclasses supply their view in initViews and load data in initData,
 * while the base class caches the host Activity. The lifecycle fixes the order onCreate,
 * onCreateView, onActivityCreated, so mContext is already set when initViews runs and the view
 * exists by the time initData runs.
 */
package com.nordavel.lijiang.android.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 模板：onCreateView 调 initViews 取得视图，onActivityCreated 调 initData
 */
public abstract class BaseFragment extends Fragment {
    public Activity mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container are ignored, so initViews must build or inflate its own view,
        // for example from mContext.
        return initViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * 界面初始化
     */
    public abstract View initViews();

    /**
     * 数据初始化
     */
    public void initData() {

    }

    /**
     * 请求数据，由子类自己调用
     */
    public void RequestServer() {

    }
}
