/*
 * Holds the fully qualified HomeFragmentViewModel class name as a fixed string.
 */
package com.cymero.mobile.presentation.home;

public final class HomeFragmentViewModelName {
  public static String getClassName() {
    return "com.cymero.mobile.presentation.home.HomeFragmentViewModel";
  }
}
