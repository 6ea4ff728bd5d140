/*
 * Supplies the OrderHistoryListViewModel class name as a key, and throws a NullPointerException if
 * the name provider returns null.
 */
package com.cymero.mobile.presentation.order.history;

public final class OrderHistoryListViewModelKey {

    public static String viewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(OrderHistoryListViewModelName.viewModelClassName());
    }
}
