/*
 * Keeps only the resultStatus entry of the raw Alipay map; other keys are dropped, and a missing
 * key gives null.
 */
package com.nordavel.lijiang.android.Web;

import java.util.Map;

/**
 * 支付宝支付结果，resultStatus 为 "9000" 时支付成功
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
