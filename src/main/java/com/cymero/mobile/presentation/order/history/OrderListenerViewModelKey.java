/*
 * Supplies the OrderListenerViewModel class name as a key, and throws a NullPointerException if
 * that name is null.
 */
package com.cymero.mobile.presentation.order.history;

public final class OrderListenerViewModelKey {

    public static String viewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(OrderListenerViewModelName.viewModelClassName());
    }
}
