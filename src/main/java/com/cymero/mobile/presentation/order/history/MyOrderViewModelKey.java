package com.cymero.mobile.presentation.order.history;

public final class MyOrderViewModelKey implements sf.a_2 {

    public static String viewModelKey() {
        // Built from MyOrderViewModelName, so renaming that string changes this key.
        return ue.b_2.d(MyOrderViewModelName.viewModelClassName());
    }
}
