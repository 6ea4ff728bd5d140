/*
 * Returns a constant fully qualified class-name string, which NearbyOutletViewModelKey reads.
 */
package com.cymero.mobile.presentation.paypick;

public final class NearbyOutletViewModelName {
    public static String getViewModelName() {
        return "com.cymero.mobile.presentation.paypick.NearbyOutletViewModel";
    }
}
