package com.cymero.mobile.presentation.register;

/**
 * The component returned by generatedComponent() must implement this, or the base class cast fails.
 */
public interface CompleteRegisterDataActivityInjector {
  void injectCompleteRegisterDataActivity(
      CompleteRegisterDataActivity completeRegisterDataActivity);
}
