/*
 * Returns the new-password view model's class name, for use as its key.
 */
package com.cymero.mobile.presentation.forgotpassword;


import dagger.internal.Preconditions;

public final class CreateNewPasswordActivityViewModelKey {
  public static String viewModelKey() {
    // checkNotNull makes a null name fail with NullPointerException instead of being returned.
    return Preconditions.checkNotNull(CreateNewPasswordActivityViewModelName.viewModelClassName());
  }
}
