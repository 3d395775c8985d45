// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh 1.0.x): the RefreshLayout calls the app makes.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadmoreListener(OnLoadmoreListener listener);

    void setEnableRefresh(boolean enable);

    void autoRefresh();

    void autoRefresh(int delayed);

    void finishRefresh();

    void finishLoadmore();

    void finishLoadmore(int delayed);
}
