/*
 * Declares the injection call that HomeActivityBase reaches by casting its generated component.
 */
package com.cymero.mobile.presentation.home;

public interface HomeActivityInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
