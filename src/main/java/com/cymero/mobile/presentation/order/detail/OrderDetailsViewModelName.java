/*
 * Returns the view model class name that OrderDetailsViewModelKey uses as key.
 */
package com.cymero.mobile.presentation.order.detail;

public final class OrderDetailsViewModelName {
    public static String getViewModelClassName() {
        return "com.cymero.mobile.presentation.order.detail.OrderDetailsViewModel";
    }
}
