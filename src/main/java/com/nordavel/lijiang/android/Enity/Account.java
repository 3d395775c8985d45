/*
 * Plain holder for one points record: a remark, a creation time as text and the point change as an
 * int.
 */
package com.nordavel.lijiang.android.Enity;

/**
 * 积分明细 entry.
 */
public class Account {
    public String remark;
    public String createTime;
    public int integral;

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIntegral() {
        return integral;
    }
}
