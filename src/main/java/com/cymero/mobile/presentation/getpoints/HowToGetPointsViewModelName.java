/*
 * Holds the fully qualified class name of the points-guide view model.
 */
package com.cymero.mobile.presentation.getpoints;

public final class HowToGetPointsViewModelName {

  public static String viewModelClassName() {
    return "com.cymero.mobile.presentation.getpoints.HowToGetPointsViewModel";
  }
}
