/*
 * Holds the fully qualified class name of the view model for creating a new password.
 */
package com.cymero.mobile.presentation.forgotpassword;

public final class CreateNewPasswordActivityViewModelName {

  public static String viewModelClassName() {
    return "com.cymero.mobile.presentation.forgotpassword.CreateNewPasswordActivityViewModel";
  }
}
