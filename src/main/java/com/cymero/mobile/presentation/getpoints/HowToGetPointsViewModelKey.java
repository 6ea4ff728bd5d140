package com.cymero.mobile.presentation.getpoints;

import providers.ProvidesModule;

import checks.ClassNames;

public final class HowToGetPointsViewModelKey implements ProvidesModule {
  /**
   * The key is the class name from the matching Name class.
   */
  public static String viewModelKey() {
    return ClassNames.checkNotNull(HowToGetPointsViewModelName.viewModelClassName());
  }
}
