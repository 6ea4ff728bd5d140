package com.cymero.mobile.presentation.order.deliverymethod;


import dagger.internal.Preconditions;

public final class SelectDeliveryMethodViewModelKey {
    public static String getViewModelKey() {
        // Key derived by Preconditions.checkNotNullFromProvides from the view model class name.
        return Preconditions.checkNotNullFromProvides(SelectDeliveryMethodViewModelName.getViewModelClassName());
    }
}
