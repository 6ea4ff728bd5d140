package com.cymero.mobile.presentation.order.deliverydatetime;


import dagger.internal.Preconditions;

public final class SelectDeliveryDateTimeViewModelKey {
    public static String getViewModelKey() {
        // Key derived by Preconditions.checkNotNullFromProvides from the view model class name.
        return Preconditions.checkNotNullFromProvides(SelectDeliveryDateTimeViewModelName.getViewModelClassName());
    }
}
