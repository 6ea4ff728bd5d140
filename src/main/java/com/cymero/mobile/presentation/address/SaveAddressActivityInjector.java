/*
 * Lets a generated component inject members into a SaveAddressActivity.
 */
package com.cymero.mobile.presentation.address;

public interface SaveAddressActivityInjector {
  void inject(SaveAddressActivity saveAddressActivity);
}
