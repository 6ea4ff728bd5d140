/*
 * Returns the fixed view model class name that SelectDeliveryMethodViewModelKey hands back as its
 * key.
 */
package com.cymero.mobile.presentation.order.deliverymethod;

public final class SelectDeliveryMethodViewModelName {

    public static String getViewModelClassName() {
        return "com.cymero.mobile.presentation.order.deliverymethod.SelectDeliveryMethodViewModel";
    }
}
