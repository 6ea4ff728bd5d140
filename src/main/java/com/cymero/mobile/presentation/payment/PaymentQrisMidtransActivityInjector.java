package com.cymero.mobile.presentation.payment;

/**
 * Whatever generatedComponent() returns must implement this, or the cast before injection fails.
 */
public interface PaymentQrisMidtransActivityInjector {
  void injectPaymentQrisMidtransActivity(
      PaymentQrisMidtransActivity paymentQrisMidtransActivity);
}
