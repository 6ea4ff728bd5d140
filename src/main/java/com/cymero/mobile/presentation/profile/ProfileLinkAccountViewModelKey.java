/*
 * Returns the ProfileLinkAccountViewModelName string after Dagger's null check, which throws if it
 * is null.
 */
package com.cymero.mobile.presentation.profile;


import dagger.internal.Preconditions;

public final class ProfileLinkAccountViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ProfileLinkAccountViewModelName.getViewModelName());
  }
}
