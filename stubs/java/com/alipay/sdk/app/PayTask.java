// A small stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), written from this app's
// callers (AndroidJs). It contacts nothing and never pays: payV2 answers "6001" (the user
// cancelled) unless a test sets another answer with setResultStatusForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID = "6001";
    private static volatile String resultStatusForTest;

    public PayTask(Activity activity) {
    }

    /**
     * 测试用：设置下一次及之后 payV2 的 resultStatus，null 恢复为未支付
     */
    public static void setResultStatusForTest(String resultStatus) {
        resultStatusForTest = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = resultStatusForTest == null ? UNPAID : resultStatusForTest;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", UNPAID.equals(status) ? "用户取消" : "");
        return result;
    }
}
