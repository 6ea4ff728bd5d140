/*
 * Contract the activity's component is cast to, so inject can pass it a TrackingDriverActivity.
 */
package com.cymero.mobile.presentation.order.finddriver;

public interface TrackingDriverActivityInjector {

    void inject(TrackingDriverActivity activity);
}
