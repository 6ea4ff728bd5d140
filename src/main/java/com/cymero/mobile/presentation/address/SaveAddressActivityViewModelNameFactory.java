package com.cymero.mobile.presentation.address;

import dagger.internal.Preconditions;

public final class SaveAddressActivityViewModelNameFactory {
    /**
     * Static provider; the name passes through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static String provideSaveAddressViewModelName() {
        return Preconditions.checkNotNullFromProvides(SaveAddressActivityViewModelName.viewModelName());
    }
}
