/*
 * Returns the PointsHistoryViewModelName string after Dagger's null check, which throws if it is
 * null.
 */
package com.cymero.mobile.presentation.pointshistory;


import dagger.internal.Preconditions;

public final class PointsHistoryViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(PointsHistoryViewModelName.getViewModelName());
  }
}
