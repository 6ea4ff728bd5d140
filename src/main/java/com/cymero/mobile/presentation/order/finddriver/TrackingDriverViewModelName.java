/*
 * Returns the fixed, fully qualified TrackingDriverActivityViewModel class name string on every
 * call.
 */
package com.cymero.mobile.presentation.order.finddriver;

public final class TrackingDriverViewModelName {

    public static String viewModelClassName() {
        return "com.cymero.mobile.presentation.order.finddriver.TrackingDriverActivityViewModel";
    }
}
