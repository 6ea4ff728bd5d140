package com.cymero.mobile.presentation.common;

/**
 * The object returned by HiltBaseActivity.generatedComponent() is cast to this type, so it must implement it or
 * injection fails with a ClassCastException.
 */
public interface MaintenanceActivityInjector {
  void injectMaintenanceActivity(MaintenanceActivity injectedActivity);
}
