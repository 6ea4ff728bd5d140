/*
 * Declares a one-method contract that injects dependencies into a RewardMenuDialog instance.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

public interface DialogFieldInjector {
    void injectField(RewardMenuDialog instance);
}
