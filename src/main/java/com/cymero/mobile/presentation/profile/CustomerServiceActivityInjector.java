package com.cymero.mobile.presentation.profile;

/**
 * Whatever generatedComponent() returns must implement this, or the cast before injection fails.
 */
public interface CustomerServiceActivityInjector {
  void injectCustomerServiceActivity(CustomerServiceActivity customerServiceActivity);
}
