/*
 * Entry point through which the Hilt activity component injects HowToGetPointsActivity.
 */
package com.cymero.mobile.presentation.getpoints;

public interface HowToGetPointsEntryPoint {
    void inject(HowToGetPointsActivity howToGetPointsActivity);
}
