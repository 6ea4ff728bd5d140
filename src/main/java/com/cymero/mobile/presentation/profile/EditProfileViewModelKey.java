/*
 * Returns the EditProfileViewModelName string after Dagger's null check, which throws on null.
 */
package com.cymero.mobile.presentation.profile;


import dagger.internal.Preconditions;

public final class EditProfileViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(EditProfileViewModelName.getViewModelName());
  }
}
