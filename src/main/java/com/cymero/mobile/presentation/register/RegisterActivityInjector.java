package com.cymero.mobile.presentation.register;

/**
 * The component returned by generatedComponent() must implement this, or the base class cast fails.
 */
public interface RegisterActivityInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
