/*
 * Returns a constant fully qualified class-name string, which PointsHistoryViewModelKey reads.
 */
package com.cymero.mobile.presentation.pointshistory;

public final class PointsHistoryViewModelName {
    public static String getViewModelName() {
        return "com.cymero.mobile.presentation.pointshistory.PointsHistoryViewModel";
    }
}
