/*
 * Returns the NearbyOutletViewModelName string after Dagger's null check, which throws on null.
 */
package com.cymero.mobile.presentation.paypick;


import dagger.internal.Preconditions;

public final class NearbyOutletViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(NearbyOutletViewModelName.getViewModelName());
  }
}
