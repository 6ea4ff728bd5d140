package com.cymero.mobile.presentation.voucher.success;

/**
 * The component returned by generatedComponent() must implement this, or the base class cast fails.
 */
public interface RedeemSuccessActivityInjector {
  void inject(RedeemSuccessActivity redeemSuccessActivity);
}
