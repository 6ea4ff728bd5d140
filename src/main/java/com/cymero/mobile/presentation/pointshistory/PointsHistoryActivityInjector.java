package com.cymero.mobile.presentation.pointshistory;

/**
 * Whatever generatedComponent() returns must implement this, or the cast before injection fails.
 */
public interface PointsHistoryActivityInjector {
  void injectPointsHistoryActivity(PointsHistoryActivity pointsHistoryActivity);
}
