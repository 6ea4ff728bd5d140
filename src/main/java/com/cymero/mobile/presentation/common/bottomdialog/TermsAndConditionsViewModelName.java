/*
 * Returns the fully qualified TermsAndConditionsViewModel class name as a fixed string literal.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

public final class TermsAndConditionsViewModelName {
  public static String getClassName() {
    return "com.cymero.mobile.presentation.common.bottomdialog.TermsAndConditionsViewModel";
  }
}
