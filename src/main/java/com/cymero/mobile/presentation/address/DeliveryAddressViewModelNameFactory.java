package com.cymero.mobile.presentation.address;

import dagger.internal.Preconditions;

public final class DeliveryAddressViewModelNameFactory {
    /**
     * Static provider; the name passes through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static String provideDeliveryAddressViewModelName() {
        return Preconditions.checkNotNullFromProvides(DeliveryAddressViewModelName.viewModelName());
    }
}
