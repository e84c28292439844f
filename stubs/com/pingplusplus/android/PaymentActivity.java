// Stand-in for the Ping++ payment SDK's payment screen (com.pingplusplus.android.PaymentActivity),
// written for this project: it checks the charge it was started with and finishes at once with
// the result extras pay_result / error_msg / extra_msg. No channel app is called and nothing is
// paid: the answer is "fail" unless a test set another one (Pingpp.answerNextPayment).
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends Activity {
    /** The charge (JSON text) the screen is started with. */
    public static final String EXTRA_CHARGE = "com.pingplusplus.android.charge";

    /** The result this payment ends with when it is finished by status. */
    public String status = "unknown";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String answer = Pingpp.takeAnswer();
        try {
            new JSONObject(String.valueOf(getIntent().getStringExtra(EXTRA_CHARGE)));
        } catch (JSONException e) {
            finishWithError("fail", "invalid_charge");
            return;
        }
        if (answer == null) {
            finishWithError("fail", "channel_unavailable");
        } else {
            status = answer;
            finishWithStatus(status);
        }
    }

    public void finishWithStatus(String status) {
        finishWithError(status, null, null);
    }

    public void finishWithError(String status, String errorMsg) {
        finishWithError(status, errorMsg, null);
    }

    public void finishWithError(String status, String errorMsg, String extraMsg) {
        Intent data = new Intent();
        data.putExtra("pay_result", status);
        data.putExtra("error_msg", errorMsg);
        data.putExtra("extra_msg", extraMsg);
        setResult(RESULT_OK, data);
        finish();
    }
}
