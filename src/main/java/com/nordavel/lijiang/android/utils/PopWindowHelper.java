/*
 * Builds, without showing, a full-width dropdown PopupWindow that lists strings in a RecyclerView.
 * The window and the list go to PopWindowAdapter, which also receives the caller's OnItemClick.
 * That same listener gets a Cancle call whenever the window is dismissed.
 */
package com.nordavel.lijiang.android.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nordavel.lijiang.android.R;
import com.nordavel.lijiang.android.adapter.PopWindowAdapter;

import java.util.List;

public class PopWindowHelper {
    public static PopupWindow createWindow(final Activity mActivity, List<String> list,final PopWindowAdapter.OnItemClick onItemClick) {
        final PopupWindow mPopTop = new PopupWindow(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_popwindow, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.popwindow_re);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setNestedScrollingEnabled(false);
        PopWindowAdapter popWindowAdapter = new PopWindowAdapter(mPopTop,list);
        popWindowAdapter.setOnItemClick(onItemClick);
        recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2, Color.parseColor("#f4f4f4")));
        recyclerView.setAdapter(popWindowAdapter);
        //默认宽度为当前屏幕宽度
        int width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
//设置宽度

        mPopTop.setWidth(width);
//设置高度
        mPopTop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a background set lets a tap outside or Back
        // close the window. Older Android versions need the background drawable before outside
        // taps dismiss it.
        mPopTop.setFocusable(true);
        mPopTop.setTouchable(true);
        mPopTop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Cancle runs on every dismissal, whatever closed the window, so onItemClick must not be
        // null.
        mPopTop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onItemClick.Cancle();
            }
        });
        mPopTop.setOutsideTouchable(true);
        mPopTop.setContentView(view);
        // The window is returned unshown, and the caller must display it, for example with
        // showAsDropDown.
        return mPopTop;
    }
}
