/*
 * Declares a one-method contract that injects dependencies into a MaxQuantityDialog instance.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

public interface DialogEntryInjector {
    void injectEntry(MaxQuantityDialog instance);
}
