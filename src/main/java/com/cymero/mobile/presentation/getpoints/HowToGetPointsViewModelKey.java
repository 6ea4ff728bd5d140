/*
 * Returns the points-guide view model's class name as its key.
 */
package com.cymero.mobile.presentation.getpoints;


import dagger.internal.Preconditions;

public final class HowToGetPointsViewModelKey {
  public static String viewModelKey() {
    // A null name throws NullPointerException here.
    return Preconditions.checkNotNull(HowToGetPointsViewModelName.viewModelClassName());
  }
}
