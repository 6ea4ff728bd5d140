/*
 * Returns the fully qualified SelectPaymentMethodViewModel class name as a fixed string key.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

public final class SelectPaymentMethodViewModelName {
    public static String getViewModelName() {
        return "com.cymero.mobile.presentation.common.bottomdialog.SelectPaymentMethodViewModel";
    }
}
