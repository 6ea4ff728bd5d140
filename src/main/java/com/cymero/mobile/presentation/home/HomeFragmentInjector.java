/*
 * Declares the injection call that HomeFragmentBase reaches by casting its generated component.
 */
package com.cymero.mobile.presentation.home;

public interface HomeFragmentInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
