/*
 * Returns the fixed view model class name that SelectDeliveryDateTimeViewModelKey hands back as
 * its key.
 */
package com.cymero.mobile.presentation.order.deliverydatetime;

public final class SelectDeliveryDateTimeViewModelName {
    public static String getViewModelClassName() {
        return "com.cymero.mobile.presentation.order.deliverydatetime.SelectDeliveryDateTimeViewModel";
    }
}
