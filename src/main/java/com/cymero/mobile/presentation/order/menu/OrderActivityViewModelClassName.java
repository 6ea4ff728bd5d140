/*
 * Supplies the fully qualified OrderActivityViewModel class name as a constant string.
 */
package com.cymero.mobile.presentation.order.menu;

public final class OrderActivityViewModelClassName {
  public static String viewModelClassName() {
    return "com.cymero.mobile.presentation.order.menu.OrderActivityViewModel";
  }
}
