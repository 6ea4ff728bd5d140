package com.cymero.mobile.presentation.promotion;

import ue.b_2;

public final class PromotionDetailActivityViewModelKey implements sf.a_2 {
  public static String viewModelKey() {
    // The key follows the name string, so editing that string changes the key.
    return b_2.d(PromotionDetailActivityViewModelName.viewModelClassName());
  }
}
