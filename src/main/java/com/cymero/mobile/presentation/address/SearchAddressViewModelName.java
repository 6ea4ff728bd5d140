/*
 * Returns a fixed string naming the search address view model class.
 */
package com.cymero.mobile.presentation.address;

public final class SearchAddressViewModelName {
    public static String viewModelName() {
        return "com.cymero.mobile.presentation.address.SearchAddressViewModel";
    }
}
