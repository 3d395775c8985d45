package com.nordavel.lijiang.android.utils;

/**
 * 网络状态接口回调
 */
public interface NetWork {
    /**
     * 判断网络类型
     */
    void JudgeNetWork();

    /**
     * 网络可用
     */
    void NetworkAvailable();

    /**
     * 没有网络
     */
    void noNetworkAvailable();

}
