/*
 * Returns the fixed, fully qualified OrderHistoryListViewModel class name string on every call.
 */
package com.cymero.mobile.presentation.order.history;

public final class OrderHistoryListViewModelName {

    public static String viewModelClassName() {
        return "com.cymero.mobile.presentation.order.history.OrderHistoryListViewModel";
    }
}
