/*
 * Declares the injection call that TermsPrivacyActivityBase reaches by casting its generated
 * component.
 */
package com.cymero.mobile.presentation.login;

public interface TermsPrivacyActivityInjector {
  void injectTermsPrivacyActivity(TermsPrivacyActivity termsPrivacyActivity);
}
