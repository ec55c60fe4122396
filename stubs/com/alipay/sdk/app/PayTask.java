// Stand-in for the Alipay SDK's payment call (com.alipay.sdk, not served): there is no payment service here, so payV2
// always answers unpaid: resultStatus "6001" (the user left the payment). The app never marks anything paid; only a
// test may set answerForTests to play a paid result ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Set only by tests; when null, every payment answers unpaid. */
    public static volatile Map<String, String> answerForTests;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (answerForTests != null) {
            return new HashMap<>(answerForTests);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "payment is not available");
        return result;
    }
}
