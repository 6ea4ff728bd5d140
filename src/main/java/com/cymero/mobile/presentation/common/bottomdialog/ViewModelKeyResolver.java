/*
 * Returns SelectInstantRewardViewModelName.getViewModelName(), and Dagger's
 * checkNotNullFromProvides throws if that value is null.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

import dagger.internal.Preconditions;

public final class ViewModelKeyResolver {

  public static String resolveKey() {
    final String className = SelectInstantRewardViewModelName.getViewModelName();
    return Preconditions.checkNotNullFromProvides(className);
  }
}
