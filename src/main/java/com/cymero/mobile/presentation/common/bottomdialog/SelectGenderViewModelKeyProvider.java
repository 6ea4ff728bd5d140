package com.cymero.mobile.presentation.common.bottomdialog;

import ue.b_2;

/**
 * The key is derived from the name string, so it changes with it.
 */
public final class SelectGenderViewModelKeyProvider implements sf.a_2 {
    public static String getViewModelKey() {
        return b_2.d(SelectGenderViewModelName.getViewModelName());
    }
}
