/*
 * Assigns the given AnalyticsTracker directly to a HomeFragment's trackUtils field, overwriting
 * any earlier value.
 */
package com.cymero.mobile.presentation.home;

import com.cymero.mobile.utils.AnalyticsTracker;

public final class HomeFragmentFieldInjector {
  public static void injectAnalyticsTracker(HomeFragment instance, AnalyticsTracker analyticsTracker) {
    instance.trackUtils = analyticsTracker;
  }
}
