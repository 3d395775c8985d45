// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh 1.0.x): holds its content child; a pull down at the top refreshes, a pull up at the bottom loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;
    private int mState = NONE;
    private boolean mEnableRefresh = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private final int mTouchSlop;
    private final float mTrigger;   // 拖动超过这个距离松手才触发
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    @Override
    public void autoRefresh() {
        autoRefresh(400);
    }

    /** 正在刷新或加载、或刷新被禁用时不触发 */
    @Override
    public void autoRefresh(int delayed) {
        if (mState != NONE || !mEnableRefresh || mRefreshListener == null) return;
        mState = REFRESHING;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == REFRESHING) mRefreshListener.onRefresh(SmartRefreshLayout.this);
            }
        }, delayed);
    }

    @Override
    public void finishRefresh() {
        if (mState == REFRESHING) mState = NONE;
    }

    @Override
    public void finishLoadmore() {
        if (mState == LOADING) mState = NONE;
    }

    @Override
    public void finishLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadmore();
            }
        }, delayed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState != NONE || getChildCount() == 0) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            return Math.abs(dy) > mTouchSlop && offsetFor(dy) != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState != NONE || getChildCount() == 0) return false;
        View content = getChildAt(0);
        float offset = offsetFor(ev.getY() - mDownY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(offset);
                break;
            case MotionEvent.ACTION_UP:
                content.animate().translationY(0);
                if (offset >= mTrigger) {
                    startRefresh();
                } else if (offset <= -mTrigger) {
                    startLoadmore();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                content.animate().translationY(0);
                break;
        }
        return true;
    }

    /** 手指移动 dy 时内容的位移：下拉要求内容已到顶且允许刷新，上拉要求内容已到底 */
    private float offsetFor(float dy) {
        View content = getChildAt(0);
        if (dy > 0 && mEnableRefresh && !canScroll(content, -1)) return dy / 2;
        if (dy < 0 && !canScroll(content, 1)) return dy / 2;
        return 0;
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    private void startRefresh() {
        if (mRefreshListener == null) return;
        mState = REFRESHING;
        mRefreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        if (mLoadmoreListener == null) return;
        mState = LOADING;
        mLoadmoreListener.onLoadmore(this);
    }
}
