package com.cymero.mobile.presentation.order.deliverymethod;

public interface SelectDeliveryMethodFragmentInjector {
    /**
     * HiltSelectDeliveryMethodFragment casts the object returned by generatedComponent() to this type.
     */
    void injectSelectDeliveryMethodFragment(
            SelectDeliveryMethodFragment deliveryMethodFragment);
}
