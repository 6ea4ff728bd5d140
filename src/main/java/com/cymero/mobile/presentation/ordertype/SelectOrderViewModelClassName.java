/*
 * Supplies the fully qualified SelectOrderViewModel class name as a string.
 */
package com.cymero.mobile.presentation.ordertype;

public final class SelectOrderViewModelClassName {
  public static String viewModelClassName() {
    return "com.cymero.mobile.presentation.ordertype.SelectOrderViewModel";
  }
}
