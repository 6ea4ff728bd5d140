/*
 * Holds the fully qualified LoginViewModel class name as one fixed string.
 */
package com.cymero.mobile.presentation.login;

public final class LoginViewModelName {
  public static String getClassName() {
    return "com.cymero.mobile.presentation.login.LoginViewModel";
  }
}
