package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * A stand-in for the Alipay SDK's PayTask, which no package registry serves. Billing is not
 * available here, so no payment is ever made: payV2 always answers the Alipay result for a failed
 * payment, resultStatus "4000" (订单支付失败) with a memo saying why, and never "9000" (paid).
 * Swap in the real SDK to take payments.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Same shape as the SDK's answer: resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "未接入支付宝 SDK，订单未支付");
        return result;
    }
}
