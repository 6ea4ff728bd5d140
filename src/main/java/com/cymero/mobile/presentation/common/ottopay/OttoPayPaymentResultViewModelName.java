/*
 * Holds the fully qualified class name of the payment result view model.
 */
package com.cymero.mobile.presentation.common.ottopay;

public final class OttoPayPaymentResultViewModelName {

  public static String viewModelClassName() {
    return "com.cymero.mobile.presentation.common.ottopay.OttoPayPaymentResultViewModel";
  }
}
