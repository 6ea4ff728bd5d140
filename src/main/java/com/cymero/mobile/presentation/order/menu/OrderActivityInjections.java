/*
 * Static helper that writes an AnalyticsTracker into an OrderActivity's trackUtils field,
 * replacing any earlier value.
 */
package com.cymero.mobile.presentation.order.menu;

import com.cymero.mobile.utils.AnalyticsTracker;

public final class OrderActivityInjections {

  public static void injectPreferences(
          OrderActivity instance, AnalyticsTracker preferences) {
    instance.trackUtils = preferences;
  }


}
