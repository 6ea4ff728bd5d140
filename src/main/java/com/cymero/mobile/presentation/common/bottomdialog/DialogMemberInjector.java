/*
 * Declares a one-method contract that injects dependencies into a ReasonPickerDialog instance.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

public interface DialogMemberInjector {
    void injectMember(ReasonPickerDialog instance);
}
