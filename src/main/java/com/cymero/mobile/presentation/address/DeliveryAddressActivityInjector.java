/*
 * Lets a generated component inject members into a DeliveryAddressActivity.
 */
package com.cymero.mobile.presentation.address;

public interface DeliveryAddressActivityInjector {
  void inject(DeliveryAddressActivity deliveryAddressActivity);
}
