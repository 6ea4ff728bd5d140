/*
 * Supplies the TrackingDriverActivityViewModel class name as a key, and throws a
 * NullPointerException if the name provider yields null.
 */
package com.cymero.mobile.presentation.order.finddriver;

public final class TrackingDriverViewModelKey {

    public static String viewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(TrackingDriverViewModelName.viewModelClassName());
    }
}
