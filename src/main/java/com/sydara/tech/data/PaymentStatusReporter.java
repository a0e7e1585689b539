package com.sydara.tech.data;

import java.util.Collections;

/**
 * Reports the payment status the user gave (6: completed) to the app's statistics.
 */
public class PaymentStatusReporter {

    private static final PaymentStatusReporter INSTANCE = new PaymentStatusReporter();

    public static PaymentStatusReporter getInstance() {
        return INSTANCE;
    }

    public void report(int status) {
        DataCenter.getInstance().reportEventWithParams("payment_status",
                Collections.singletonMap("status", String.valueOf(status)));
    }
}
