/*
 * Returns the class name from TermsAndConditionsViewModelName, passed through Dagger's
 * checkNotNullFromProvides, which throws on null.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

import dagger.internal.Preconditions;

public final class TermsAndConditionsViewModelKeyResolver {

  public static String resolveKey() {
    final String className = TermsAndConditionsViewModelName.getClassName();
    return Preconditions.checkNotNullFromProvides(className);
  }
}
