package com.cymero.mobile.presentation.order.history;

public final class OrderListenerViewModelKey implements sf.a_2 {

    public static String viewModelKey() {
        // Built from OrderListenerViewModelName, so renaming that string changes this key.
        return ue.b_2.d(OrderListenerViewModelName.viewModelClassName());
    }
}
