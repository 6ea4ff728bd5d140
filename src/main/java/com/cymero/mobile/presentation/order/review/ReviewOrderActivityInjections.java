/*
 * Static helper that writes an AnalyticsTracker into a ReviewOrderActivity's analyticsTracker
 * field, replacing any earlier value.
 */
package com.cymero.mobile.presentation.order.review;

import com.cymero.mobile.utils.AnalyticsTracker;

public final class ReviewOrderActivityInjections {

  public static void injectPreferences(
          ReviewOrderActivity instance, AnalyticsTracker preferences) {
    instance.analyticsTracker = preferences;
  }


}
