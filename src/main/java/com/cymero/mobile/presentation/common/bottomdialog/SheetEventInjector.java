/*
 * Declares a one-method contract that injects dependencies into a SelectInstantRewardDialog
 * instance.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

public interface SheetEventInjector {
    void injectEvent(SelectInstantRewardDialog instance);
}
