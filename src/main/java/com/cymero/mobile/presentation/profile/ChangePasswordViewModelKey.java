/*
 * Returns the ChangePasswordViewModelName string through Dagger's null check, which throws on
 * null.
 */
package com.cymero.mobile.presentation.profile;


import dagger.internal.Preconditions;

public final class ChangePasswordViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(ChangePasswordViewModelName.getViewModelName());
  }
}
