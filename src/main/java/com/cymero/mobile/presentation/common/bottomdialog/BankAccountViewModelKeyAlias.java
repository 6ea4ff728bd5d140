package com.cymero.mobile.presentation.common.bottomdialog;

import dagger.internal.Preconditions;

/**
 * The key is Preconditions.checkNotNullFromProvides applied to SelectLanguageViewModelName's class name.
 */
public final class BankAccountViewModelKeyAlias {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(SelectLanguageViewModelName.getClassName());
    }
}
