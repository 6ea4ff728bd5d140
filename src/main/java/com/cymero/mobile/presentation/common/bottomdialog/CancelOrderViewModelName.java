/*
 * Returns the fully qualified CancelOrderViewModel class name as a constant string.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

public final class CancelOrderViewModelName {
    public static String getViewModelName() {
        return "com.cymero.mobile.presentation.common.bottomdialog.CancelOrderViewModel";
    }
}
