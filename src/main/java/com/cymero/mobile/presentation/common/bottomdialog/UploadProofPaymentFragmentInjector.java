package com.cymero.mobile.presentation.common.bottomdialog;

/**
 * HiltBottomDialogBaseSecondary casts the object from generatedComponent() to this type, then injects.
 */
public interface UploadProofPaymentFragmentInjector {
    void injectDialog(UploadProofPaymentFragment dialog);
}
