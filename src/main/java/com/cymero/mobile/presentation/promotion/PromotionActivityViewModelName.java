package com.cymero.mobile.presentation.promotion;

/**
 * Returns a constant fully qualified class name that PromotionActivityViewModelKey uses as its
 * key.
 */
public final class PromotionActivityViewModelName {
  public static String viewModelClassName() {
    return "com.cymero.mobile.presentation.promotion.PromotionActivityViewModel";
  }
}
