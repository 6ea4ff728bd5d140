/*
 * Returns a constant fully qualified class-name string, which PaymentQrisMidtransViewModelKey
 * reads.
 */
package com.cymero.mobile.presentation.payment;

public final class PaymentQrisMidtransViewModelName {
    public static String getViewModelName() {
        return "com.cymero.mobile.presentation.payment.PaymentQrisMidtransViewModel";
    }
}
