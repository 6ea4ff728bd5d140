package com.cymero.mobile.presentation.home;

import sf.a_2;

import ue.b_2;

public final class HomeFragmentViewModelKey implements a_2 {
  /**
   * The key is recomputed from the name string on every call.
   */
  public static String getKey() {
    return b_2.d(HomeFragmentViewModelName.getClassName());
  }
}
