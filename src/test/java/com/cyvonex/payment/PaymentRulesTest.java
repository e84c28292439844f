/*
 * Checks the shared PingppPaymentManager between pay(), which checks a charge string and starts
 * the payment screen for a result, and handleActivityResult(), which turns the returned pay_result
 * into a callback. Each callback invocation is recorded as a string in heard, so the assertions
 * compare the exact order and number of outcomes. The tests expect bad charges to be refused
 * without starting a screen. They also expect only the app's own request code to reach the waiting
 * callback, and at most once per pay.
 */
package com.cyvonex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The rules between a payment SDK result and the app's callback (PingppPaymentManager). */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {
    private final PingppPaymentManager manager = PingppPaymentManager.INSTANCE;
    private final List<String> heard = new ArrayList<>();
    private final PaymentCallback callback = new PaymentCallback() {
        @Override
        public void onPaymentSuccess(PaymentResult result) {
            // Success records the SDK result string, failure records "code message", and cancel
            // records the word cancel.
            heard.add(result.getResult());
        }

        @Override
        public void onPaymentFailure(int errorCode, String errorMsg) {
            heard.add(errorCode + " " + errorMsg);
        }

        @Override
        public void onPaymentCancel() {
            heard.add("cancel");
        }
    };

    /**
     * Builds a result intent carrying the outcome under the pay_result extra.
     */
    private static Intent result(String payResult) {
        return new Intent().putExtra("pay_result", payResult);
    }

    @Test
    public void badChargesAreRefusedBeforeAnyPaymentStarts() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Three refused charges: blank, empty channel, and not JSON. Each fails with its own code
        // before any screen starts, which the null next-started-for-result check confirms.
        manager.pay(host, " ", callback);
        manager.pay(host, "{\"channel\":\"\"}", callback);
        manager.pay(host, "not json", callback);
        assertEquals("-1002 Invalid charge string", heard.get(0));
        assertEquals("-1004 Payment channel not supported", heard.get(1));
        assertTrue(heard.get(2), heard.get(2).startsWith("-1002 Invalid charge format"));
        assertNull(shadowOf(host).getNextStartedActivityForResult());
        // A refused charge leaves no callback waiting.
        manager.handleActivityResult(PaymentConstants.REQUEST_CODE_PAYMENT, Activity.RESULT_OK, result("cancel"));
        assertEquals(3, heard.size());
    }

    @Test
    public void onlyTheAppsRequestCodeReachesTheWaitingCallbackOnce() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String charge = "{\"channel\":\"alipay\"}";
        int code = PaymentConstants.REQUEST_CODE_PAYMENT;

        manager.pay(host, charge, callback);
        assertEquals(code, shadowOf(host).getNextStartedActivityForResult().requestCode);
        // A result under another request code is ignored. The matching code reaches the callback
        // once, and a repeat of it is dropped, leaving one success.
        manager.handleActivityResult(code + 1, Activity.RESULT_OK, result("success"));
        assertTrue(heard.isEmpty());
        manager.handleActivityResult(code, Activity.RESULT_OK, result("success"));
        manager.handleActivityResult(code, Activity.RESULT_OK, result("success"));
        assertEquals(List.of("success"), heard);

        manager.pay(host, charge, callback);
        // user_cancel maps to cancel, and invalid maps to -9999 with the error_msg extra.
        // RESULT_CANCELED with a null intent maps to -9999 with a default message.
        manager.handleActivityResult(code, Activity.RESULT_OK, result("user_cancel"));
        manager.pay(host, charge, callback);
        manager.handleActivityResult(code, Activity.RESULT_OK, result("invalid").putExtra("error_msg", "no_app"));
        manager.pay(host, charge, callback);
        manager.handleActivityResult(code, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("success", "cancel", "-9999 no_app", "-9999 Unknown payment error"), heard);
    }
}
