/*
 * Returns a fixed string naming the delivery address activity view model class.
 */
package com.cymero.mobile.presentation.address;

public final class DeliveryAddressViewModelName {
    public static String viewModelName() {
        return "com.cymero.mobile.presentation.address.DeliveryAddressActivityViewModel";
    }
}
