package com.cymero.mobile.presentation.order.deliverydatetime;

public interface SelectDeliveryDateTimeFragmentInjector {
    /**
     * HiltSelectDeliveryDateTimeFragment casts the object returned by generatedComponent() to this type.
     */
    void injectSelectDeliveryDateTimeFragment(
    SelectDeliveryDateTimeFragment deliveryDateTimeFragment
    );
}
