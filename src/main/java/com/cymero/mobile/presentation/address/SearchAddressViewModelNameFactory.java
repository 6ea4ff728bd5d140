package com.cymero.mobile.presentation.address;

import dagger.internal.Preconditions;

public final class SearchAddressViewModelNameFactory {
    /**
     * Static provider; the name passes through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static String provideSearchAddressViewModelName() {
        return Preconditions.checkNotNullFromProvides(SearchAddressViewModelName.viewModelName());
    }
}
