/*
 * Returns HomeFragmentViewModelName's class name as the key, with Dagger's check that it is
 * non-null.
 */
package com.cymero.mobile.presentation.home;


import dagger.internal.Preconditions;

public final class HomeFragmentViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(HomeFragmentViewModelName.getClassName());
  }
}
