package com.cymero.mobile.presentation.promotion;

import dagger.internal.Preconditions;

/**
 * Returns PromotionDetailActivityViewModelName's class name as the key, throwing
 * NullPointerException if it were ever null.
 */
public final class PromotionDetailActivityViewModelKey {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(PromotionDetailActivityViewModelName.viewModelClassName());
  }
}
