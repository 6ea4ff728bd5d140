/*
 * Returns a fixed string naming the save address activity view model class.
 */
package com.cymero.mobile.presentation.address;

public final class SaveAddressActivityViewModelName {
    public static String viewModelName() {
        return "com.cymero.mobile.presentation.address.SaveAddressActivityViewModel";
    }
}
