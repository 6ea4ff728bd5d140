package com.cymero.mobile.presentation.order.deliverymethod;

public interface SelectDeliveryMethodFragmentInjector {
    /**
     * HiltSelectDeliveryMethodFragment casts the object returned by g() to this type.
     */
    void injectSelectDeliveryMethodFragment(
            SelectDeliveryMethodFragment deliveryMethodFragment);
}
