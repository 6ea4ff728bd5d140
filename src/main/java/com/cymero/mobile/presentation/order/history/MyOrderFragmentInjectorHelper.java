/*
 * Sets a MyOrderFragment's trackUtils field directly to the given AnalyticsTracker. Nothing is
 * checked, so a null tracker is stored as null.
 */
package com.cymero.mobile.presentation.order.history;

import com.cymero.mobile.utils.AnalyticsTracker;

public final class MyOrderFragmentInjectorHelper {

    public static void injectFragmentField(MyOrderFragment fragment, AnalyticsTracker trackUtils) {
        fragment.trackUtils = trackUtils;
    }
}
