package com.cymero.mobile.presentation.order.detail;


import dagger.internal.Preconditions;

public final class OrderDetailsViewModelKey {
    public static String getViewModelKey() {
        // Key derived by Preconditions.checkNotNullFromProvides from the view model class name.
        return Preconditions.checkNotNullFromProvides(OrderDetailsViewModelName.getViewModelClassName());
    }
}
