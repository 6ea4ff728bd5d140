package com.cymero.mobile.presentation.forgotpassword;

import providers.ProvidesModule;

import checks.ClassNames;

public final class CreatePasswordSuccessActivityViewModelKey implements ProvidesModule {
  /**
   * The key is the class name from the matching Name class.
   */
  public static String viewModelKey() {
    return ClassNames.checkNotNull(CreatePasswordSuccessActivityViewModelName.viewModelClassName());
  }
}
