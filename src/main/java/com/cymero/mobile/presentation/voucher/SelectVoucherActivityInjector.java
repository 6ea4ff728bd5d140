package com.cymero.mobile.presentation.voucher;

/**
 * The component returned by generatedComponent() must implement this, or the base class cast fails.
 */
public interface SelectVoucherActivityInjector {
  void inject(SelectVoucherActivity selectVoucherActivity);
}
