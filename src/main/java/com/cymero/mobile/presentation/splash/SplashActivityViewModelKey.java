package com.cymero.mobile.presentation.splash;

import dagger.internal.Preconditions;

/**
 * Returns SplashActivityViewModelName's class name as the key, throwing NullPointerException if it
 * were null.
 */
public final class SplashActivityViewModelKey {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(SplashActivityViewModelName.viewModelClassName());
  }
}
