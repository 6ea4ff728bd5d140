/*
 * Assigns an AnalyticsTracker directly to the trackUtils field of a SearchAddressActivity
 * instance.
 */
package com.cymero.mobile.presentation.address;

import com.cymero.mobile.utils.AnalyticsTracker;

public final class SearchAddressActivityBinder {
    public static void setSearchFilter(SearchAddressActivity activity, AnalyticsTracker trackUtils) {
        activity.trackUtils = trackUtils;
    }
}
