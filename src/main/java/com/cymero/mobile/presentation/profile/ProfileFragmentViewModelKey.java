/*
 * Returns the ProfileFragmentViewModelName string after Dagger's null check, which throws if it is
 * null.
 */
package com.cymero.mobile.presentation.profile;


import dagger.internal.Preconditions;

public final class ProfileFragmentViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ProfileFragmentViewModelName.getViewModelName());
  }
}
