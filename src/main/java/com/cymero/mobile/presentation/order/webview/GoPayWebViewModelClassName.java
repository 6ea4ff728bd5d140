/*
 * Supplies the fully qualified GoPayWebViewModel class name as a string.
 */
package com.cymero.mobile.presentation.order.webview;

public final class GoPayWebViewModelClassName {
  public static String viewModelClassName() {
    return "com.cymero.mobile.presentation.order.webview.GoPayWebViewModel";
  }
}
