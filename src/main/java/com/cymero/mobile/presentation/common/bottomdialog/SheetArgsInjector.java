/*
 * Declares a one-method contract that injects dependencies into a CallCsBottomSheet instance.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

public interface SheetArgsInjector {
    void injectArgs(CallCsBottomSheet instance);
}
