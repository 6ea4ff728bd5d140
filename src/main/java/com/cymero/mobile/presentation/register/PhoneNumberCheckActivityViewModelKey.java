package com.cymero.mobile.presentation.register;

import dagger.internal.Preconditions;

/**
 * Returns PhoneNumberCheckActivityViewModelName's class name as the key, throwing
 * NullPointerException if it were ever null.
 */
public final class PhoneNumberCheckActivityViewModelKey {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(PhoneNumberCheckActivityViewModelName.viewModelClassName());
  }
}
