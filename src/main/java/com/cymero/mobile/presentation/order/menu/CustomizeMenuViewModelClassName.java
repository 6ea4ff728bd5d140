/*
 * Supplies the fully qualified CustomizeMenuViewModel class name as a constant string.
 */
package com.cymero.mobile.presentation.order.menu;

public final class CustomizeMenuViewModelClassName {
  public static String viewModelClassName() {
    return "com.cymero.mobile.presentation.order.menu.CustomizeMenuViewModel";
  }
}
