package com.cymero.mobile.presentation.order.finddriver;

public final class FindingDriverViewModelKey implements sf.a_2 {

    public static String viewModelKey() {
        // Built from FindingDriverViewModelName, so renaming that string changes this key.
        return ue.b_2.d(FindingDriverViewModelName.viewModelClassName());
    }
}
