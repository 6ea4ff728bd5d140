package com.cymero.mobile.presentation.common.bottomdialog;

import ue.b_2;

/**
 * The key is b_2.d applied to SelectLanguageViewModelName's class name.
 */
public final class BankAccountViewModelKeyAlias implements sf.a_2 {
    public static String getViewModelKey() {
        return b_2.d(SelectLanguageViewModelName.getClassName());
    }
}
