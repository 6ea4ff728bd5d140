package com.cymero.mobile.presentation.order.detail;

public interface OrderDetailsActivityInjector {
    /**
     * HiltOrderDetailsActivity casts the object returned by generatedComponent() to this type.
     */
    void injectOrderDetailsActivity(OrderDetailsActivity activity);
}
