// Stand-in for the CMCC wallet OpenPay SDK's result listener (not served), written for this
// project from its one implementer: it is told the result code, message and data of a payment.
package com.cmcc.wallet.openpay;

public interface MocamOpenPayListener {
    void a(int code, String message, String data);
}
