package com.cymero.mobile.presentation.splash;

/**
 * The component returned by generatedComponent() must implement this, or the base class cast fails.
 */
public interface SplashActivityInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
