/*
 * Sets an OrderDetailsActivity's trackUtils field to the given tracker; the parameter named
 * detailsActivity holds that AnalyticsTracker.
 */
package com.cymero.mobile.presentation.order.detail;

import com.cymero.mobile.utils.AnalyticsTracker;

public final class OrderDetailsActivityFieldInjector {

    public static void injectActivityField(
            OrderDetailsActivity hiltDetailsActivity,
            AnalyticsTracker detailsActivity) {
        hiltDetailsActivity.trackUtils = detailsActivity;
    }
}
