package com.cymero.mobile.presentation.splash;

/**
 * Returns a constant fully qualified class name that SplashActivityViewModelKey uses as its key.
 */
public final class SplashActivityViewModelName {
  public static String viewModelClassName() {
    return "com.cymero.mobile.presentation.splash.SplashActivityViewModel";
  }
}
