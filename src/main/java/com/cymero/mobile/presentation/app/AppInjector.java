/*
 * Lets the application component inject members into an App instance.
 */
package com.cymero.mobile.presentation.app;

public interface AppInjector {
  void inject(App app);
}
