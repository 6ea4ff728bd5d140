/*
 * Supplies a fully qualified ViewModel class name as a constant string.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

public final class SelectLanguageViewModelName {
  public static String getClassName() {
    return "com.cymero.mobile.presentation.common.bottomdialog.SelectLanguageViewModel";
  }
}
