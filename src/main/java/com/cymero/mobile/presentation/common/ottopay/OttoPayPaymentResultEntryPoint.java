/*
 * Entry point through which the Hilt activity component injects OttoPayPaymentResultActivity.
 */
package com.cymero.mobile.presentation.common.ottopay;

public interface OttoPayPaymentResultEntryPoint {
    void inject(OttoPayPaymentResultActivity ottoPayPaymentResultActivity);
}
