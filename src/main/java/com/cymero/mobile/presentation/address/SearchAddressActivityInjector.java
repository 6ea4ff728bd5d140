/*
 * Lets a generated component inject members into a SearchAddressActivity.
 */
package com.cymero.mobile.presentation.address;

public interface SearchAddressActivityInjector {
  void inject(SearchAddressActivity searchAddressActivity);
}
