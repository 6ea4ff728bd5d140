/*
 * Holds the fully qualified ChangeOrderTypeViewModel class name as one fixed string.
 */
package com.cymero.mobile.presentation.home.changeordertype;

public final class ChangeOrderTypeViewModelName {
  public static String getClassName() {
    return "com.cymero.mobile.presentation.home.changeordertype.ChangeOrderTypeViewModel";
  }
}
