package com.cymero.mobile.presentation.profile;

import sf.a_2;

import ue.b_2;

public final class ProfileFragmentViewModelKey implements a_2 {
  /**
   * Recomputed from the name string on each call; nothing is cached.
   */
  public static String getKey() {
    return b_2.d(ProfileFragmentViewModelName.getViewModelName());
  }
}
