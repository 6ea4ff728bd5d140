/*
 * Assigns the given AnalyticsTracker directly to a ScanQRActivity's trackUtils field, overwriting
 * any earlier value.
 */
package com.cymero.mobile.presentation.home.qr;

import com.cymero.mobile.utils.AnalyticsTracker;

public final class ScanQRActivityFieldInjector {
  public static void injectTrackUtils(ScanQRActivity instance, AnalyticsTracker trackUtils) {
    instance.trackUtils = trackUtils;
  }
}
