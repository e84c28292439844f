// Stand-in for the Ping++ payment SDK (com.pingplusplus.android), written for this project: the
// SDK and its Alipay/WeChat channels are not served. createPayment opens the stand-in's own payment
// screen (PaymentActivity), which takes no money: it answers the caller's onActivityResult with
// pay_result "fail" (unpaid). Only a test's own call to answerNextPayment gives another answer, for
// one payment.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    /** The request code the payment screen is started with and answers on. */
    public static final int REQUEST_CODE_PAYMENT = 1010;

    private static String nextAnswer;

    public static void createPayment(Activity activity, String data) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, data);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /** For tests: the pay_result the next payment screen answers, instead of "fail". */
    public static synchronized void answerNextPayment(String payResult) {
        nextAnswer = payResult;
    }

    static synchronized String takeAnswer() {
        String answer = nextAnswer;
        nextAnswer = null;
        return answer;
    }
}
