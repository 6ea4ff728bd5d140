package com.cymero.mobile.presentation.order.history;

public final class OrderHistoryListViewModelKey implements sf.a_2 {

    public static String viewModelKey() {
        // Built from OrderHistoryListViewModelName, so renaming that string changes this key.
        return ue.b_2.d(OrderHistoryListViewModelName.viewModelClassName());
    }
}
