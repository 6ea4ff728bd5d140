/*
 * Declares a one-method contract that injects dependencies into a ChangeVoucherDialog instance.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

public interface SheetStateInjector {
    void injectState(ChangeVoucherDialog instance);
}
