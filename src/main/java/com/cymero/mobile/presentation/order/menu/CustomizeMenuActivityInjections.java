/*
 * Static helpers that write dependencies straight into a CustomizeMenuActivity's fields: an
 * AnalyticsTracker into trackUtils and an AppPreferences into sharedPrefs, each replacing any
 * earlier value.
 */
package com.cymero.mobile.presentation.order.menu;

import app.preferences.AppPreferences;

import com.cymero.mobile.utils.AnalyticsTracker;

public final class CustomizeMenuActivityInjections {

  public static void injectPreferences(
          CustomizeMenuActivity instance, AnalyticsTracker preferences) {
    instance.trackUtils = preferences;
  }

  public static void injectFactory(
      CustomizeMenuActivity instance, AppPreferences factory) {
    instance.sharedPrefs = factory;
  }


}
