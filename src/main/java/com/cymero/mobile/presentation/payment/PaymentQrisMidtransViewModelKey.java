package com.cymero.mobile.presentation.payment;

import sf.a_2;

import ue.b_2;

public final class PaymentQrisMidtransViewModelKey implements a_2 {
  /**
   * Recomputed from the name string on each call; nothing is cached.
   */
  public static String getKey() {
    return b_2.d(PaymentQrisMidtransViewModelName.getViewModelName());
  }
}
