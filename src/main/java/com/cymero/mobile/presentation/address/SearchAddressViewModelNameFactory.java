package com.cymero.mobile.presentation.address;

import ue.b_2;

public final class SearchAddressViewModelNameFactory implements sf.a_2 {
    /**
     * Static provider; the name passes through b_2.d before being returned.
     */
    public static String provideSearchAddressViewModelName() {
        return b_2.d(SearchAddressViewModelName.viewModelName());
    }
}
