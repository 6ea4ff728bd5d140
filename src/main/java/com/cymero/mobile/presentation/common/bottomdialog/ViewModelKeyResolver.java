package com.cymero.mobile.presentation.common.bottomdialog;

import ue.b_2;

public final class ViewModelKeyResolver implements sf.a_2 {

  /**
   * The key comes from a name string, not a class reference, so renaming the view model class does
   * not update it.
   */
  public static String resolveKey() {
    final String className = SelectInstantRewardViewModelName.getViewModelName();
    return b_2.d(className);
  }
}
