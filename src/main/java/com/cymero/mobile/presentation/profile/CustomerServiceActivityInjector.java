package com.cymero.mobile.presentation.profile;

/**
 * Whatever g() returns must implement this, or the cast before injection fails.
 */
public interface CustomerServiceActivityInjector {
  void injectCustomerServiceActivity(CustomerServiceActivity customerServiceActivity);
}
