package com.cymero.mobile.presentation.promotion;

/**
 * The component returned by generatedComponent() must implement this, or the base class cast fails.
 */
public interface PromotionDetailActivityInjector {
  void injectPromotionDetailActivity(PromotionDetailActivity promotionDetailActivity);
}
