// Stand-in for JPTabBar (com.jpeng.jptabbar): tab selection callback.
package com.jpeng.jptabbar;

public interface OnTabSelectListener {
    void onTabSelect(int index);
}
