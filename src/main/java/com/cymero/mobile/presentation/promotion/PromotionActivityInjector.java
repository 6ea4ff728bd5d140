package com.cymero.mobile.presentation.promotion;

/**
 * The component returned by generatedComponent() must implement this, or the base class cast fails.
 */
public interface PromotionActivityInjector {
  void injectPromotionActivity(PromotionActivity promotionActivity);
}
