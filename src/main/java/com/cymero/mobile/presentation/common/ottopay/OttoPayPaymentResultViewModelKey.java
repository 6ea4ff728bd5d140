/*
 * Exposes the payment result view model's class name as its key.
 */
package com.cymero.mobile.presentation.common.ottopay;


import dagger.internal.Preconditions;

public final class OttoPayPaymentResultViewModelKey {
  public static String viewModelKey() {
    // Preconditions.checkNotNull throws NullPointerException rather than return null.
    return Preconditions.checkNotNull(OttoPayPaymentResultViewModelName.viewModelClassName());
  }
}
