/*
 * Declares a one-method contract that injects dependencies into a SelectGenderDialog instance.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

public interface DialogRouteInjector {
    void injectRoute(SelectGenderDialog instance);
}
