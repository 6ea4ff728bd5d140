package com.cymero.mobile.presentation.order.finddriver;

public final class TrackingDriverViewModelKey implements sf.a_2 {

    public static String viewModelKey() {
        // Built from TrackingDriverViewModelName, so renaming that string changes this key.
        return ue.b_2.d(TrackingDriverViewModelName.viewModelClassName());
    }
}
