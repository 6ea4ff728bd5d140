/*
 * Returns the CancelOrderViewModel key after a non-null check, which the constant name always
 * passes.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

import dagger.internal.Preconditions;

public final class CancelOrderViewModelKeyProvider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(CancelOrderViewModelName.getViewModelName());
    }
}
