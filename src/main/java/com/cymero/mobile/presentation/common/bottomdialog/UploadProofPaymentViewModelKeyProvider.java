/*
 * Returns the UploadProofPaymentViewModel key after a non-null check, which the constant name
 * always passes.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

import dagger.internal.Preconditions;

public final class UploadProofPaymentViewModelKeyProvider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(UploadProofPaymentViewModelName.getViewModelName());
    }
}
