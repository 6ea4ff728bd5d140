/*
 * Assigns the given AnalyticsTracker directly to a HomeActivity's trackUtils field, overwriting
 * any earlier value.
 */
package com.cymero.mobile.presentation.home;

import com.cymero.mobile.utils.AnalyticsTracker;

public final class HomeActivityFieldInjector {
  public static void injectTrackUtils(HomeActivity instance, AnalyticsTracker trackUtils) {
    instance.trackUtils = trackUtils;
  }
}
