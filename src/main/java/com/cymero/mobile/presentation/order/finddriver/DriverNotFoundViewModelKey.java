/*
 * Supplies the DriverNotFoundViewModel class name as a key, and throws a NullPointerException if
 * the name provider returns null.
 */
package com.cymero.mobile.presentation.order.finddriver;

public final class DriverNotFoundViewModelKey {

    public static String viewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(DriverNotFoundViewModelName.viewModelClassName());
    }
}
