// Stand-in for Alipay's PayTask (billing: the SDK and Alipay's server can't be had). pay() never takes money, so it
// always answers the order unpaid; only a test's own call to answerPaidForTest() makes the next answer paid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

public class PayTask {
    private static boolean paidForTest;
    /**
     * The activity is ignored; unlike Alipay's PayTask, pay() never opens a payment page or
     * reaches Alipay.
     */
    public PayTask(Activity activity) {
    }

    /** Test hook; the app never calls it. The next pay() answers paid. */
    public static synchronized void answerPaidForTest() {
        paidForTest = true;
    }

    private static synchronized boolean takePaid() {
        boolean paid = paidForTest;
        paidForTest = false;
        return paid;
    }

    /** Answers resultStatus 9000 (paid), 4001 (no order string) or 4000 (order not paid). */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = TextUtils.isEmpty(orderInfo) ? "4001" : takePaid() ? "9000" : "4000";
        String memo = "9000".equals(status) ? "" : "4001".equals(status) ? "订单参数错误" : "订单支付失败";
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + ("9000".equals(status) ? orderInfo : "") + "}";
    }
}
