/*
 * Contract the activity's component is cast to, so inject can pass it a FindingDriverActivity.
 */
package com.cymero.mobile.presentation.order.finddriver;

public interface FindingDriverActivityInjector {

    void inject(FindingDriverActivity activity);
}
