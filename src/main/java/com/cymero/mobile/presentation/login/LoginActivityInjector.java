/*
 * Declares the injection call that LoginActivityBase reaches by casting its generated component.
 */
package com.cymero.mobile.presentation.login;

public interface LoginActivityInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
