package com.cymero.mobile.presentation.paypick;

/**
 * Whatever generatedComponent() returns must implement this, or the cast before injection fails.
 */
public interface NearbyOutletActivityInjector {
  void injectNearbyOutletActivity(NearbyOutletActivity nearbyOutletActivity);
}
