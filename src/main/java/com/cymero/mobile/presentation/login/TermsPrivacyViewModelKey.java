/*
 * Returns TermsPrivacyViewModelName's class name as the key, with Dagger's check that it is
 * non-null.
 */
package com.cymero.mobile.presentation.login;


import dagger.internal.Preconditions;

public final class TermsPrivacyViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(TermsPrivacyViewModelName.getClassName());
  }
}
