/*
 * Returns the PaymentQrisMidtransViewModelName string, passed through Dagger's null check, which
 * throws if it is null.
 */
package com.cymero.mobile.presentation.payment;


import dagger.internal.Preconditions;

public final class PaymentQrisMidtransViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(PaymentQrisMidtransViewModelName.getViewModelName());
  }
}
