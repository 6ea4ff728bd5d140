package com.cymero.mobile.presentation.order.detail;

import sf.a_2;

import ue.b_2;

public final class OrderDetailsViewModelKey implements a_2 {
    public static String getViewModelKey() {
        // Key derived by b_2.d from the view model class name.
        return b_2.d(OrderDetailsViewModelName.getViewModelClassName());
    }
}
