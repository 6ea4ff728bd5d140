/*
 * Declares the injection call that ScanQRActivityBase reaches by casting its generated component.
 */
package com.cymero.mobile.presentation.home.qr;

public interface ScanQRActivityInjector {
  void injectScanQRActivity(ScanQRActivity scanQRActivity);
}
