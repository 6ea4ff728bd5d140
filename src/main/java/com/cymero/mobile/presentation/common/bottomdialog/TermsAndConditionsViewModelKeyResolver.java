package com.cymero.mobile.presentation.common.bottomdialog;

import ue.b_2;

/**
 * The key is derived from the name string, so it changes only when that string changes, not when
 * the class is renamed.
 */
public final class TermsAndConditionsViewModelKeyResolver implements sf.a_2 {

  public static String resolveKey() {
    final String className = TermsAndConditionsViewModelName.getClassName();
    return b_2.d(className);
  }
}
