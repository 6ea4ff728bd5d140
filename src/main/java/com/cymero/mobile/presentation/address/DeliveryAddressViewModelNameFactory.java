package com.cymero.mobile.presentation.address;

import ue.b_2;

public final class DeliveryAddressViewModelNameFactory implements sf.a_2 {
    /**
     * Static provider; the name passes through b_2.d before being returned.
     */
    public static String provideDeliveryAddressViewModelName() {
        return b_2.d(DeliveryAddressViewModelName.viewModelName());
    }
}
