/*
 * Sets ProfileFragment's trackUtils field straight to the passed AnalyticsTracker, with no check,
 * so a null tracker is stored as is.
 */
package com.cymero.mobile.presentation.profile;

import com.cymero.mobile.utils.AnalyticsTracker;

public final class ProfileFragmentFieldInjector {
    public static void injectField(ProfileFragment profileFragment,
        AnalyticsTracker trackUtils) {
        profileFragment.trackUtils = trackUtils;
    }
}
