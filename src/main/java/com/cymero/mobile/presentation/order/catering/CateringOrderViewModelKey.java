package com.cymero.mobile.presentation.order.catering;


import dagger.internal.Preconditions;

public final class CateringOrderViewModelKey {
    public static String getViewModelKey() {
        // Key derived by Preconditions.checkNotNullFromProvides from the view model class name.
        return Preconditions.checkNotNullFromProvides(CateringOrderViewModelName.getViewModelClassName());
    }
}
