/*
 * Contract the activity's component is cast to, so inject can pass it an OrderCancelledActivity.
 */
package com.cymero.mobile.presentation.order.finddriver;

public interface OrderCancelledActivityInjector {
    void inject(OrderCancelledActivity activity);
}
