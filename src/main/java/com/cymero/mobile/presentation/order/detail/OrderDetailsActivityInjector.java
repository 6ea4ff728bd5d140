package com.cymero.mobile.presentation.order.detail;

public interface OrderDetailsActivityInjector {
    /**
     * HiltOrderDetailsActivity casts the object returned by g() to this type.
     */
    void injectOrderDetailsActivity(OrderDetailsActivity activity);
}
