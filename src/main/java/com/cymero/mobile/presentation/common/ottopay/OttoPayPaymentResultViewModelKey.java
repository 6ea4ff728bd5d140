package com.cymero.mobile.presentation.common.ottopay;

import providers.ProvidesModule;

import checks.ClassNames;

public final class OttoPayPaymentResultViewModelKey implements ProvidesModule {
  /**
   * The key is the class name from the matching Name class.
   */
  public static String viewModelKey() {
    return ClassNames.checkNotNull(OttoPayPaymentResultViewModelName.viewModelClassName());
  }
}
