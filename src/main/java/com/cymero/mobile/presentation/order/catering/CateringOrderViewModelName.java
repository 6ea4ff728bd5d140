/*
 * Returns the view model class name that CateringOrderViewModelKey uses as key.
 */
package com.cymero.mobile.presentation.order.catering;

public final class CateringOrderViewModelName {
    public static String getViewModelClassName() {
        return "com.cymero.mobile.presentation.order.catering.CateringOrderViewModel";
    }
}
