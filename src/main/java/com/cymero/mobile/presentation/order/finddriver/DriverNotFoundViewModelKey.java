package com.cymero.mobile.presentation.order.finddriver;

public final class DriverNotFoundViewModelKey implements sf.a_2 {

    public static String viewModelKey() {
        // Built from DriverNotFoundViewModelName, so renaming that string changes this key.
        return ue.b_2.d(DriverNotFoundViewModelName.viewModelClassName());
    }
}
