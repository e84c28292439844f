// Stand-in for the Lakala Paymax SDK's result callback (not served), written for this project
// from its one implementer: it is handed the result of a payment.
package com.swwx.paymax;

public interface PaymaxCallback {
    void b(PayResult payResult);
}
