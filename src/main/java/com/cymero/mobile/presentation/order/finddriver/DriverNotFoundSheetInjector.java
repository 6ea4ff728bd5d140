/*
 * Contract that the bottom sheet's component is cast to, so inject can hand it a
 * DriverNotFoundDialogFragment.
 */
package com.cymero.mobile.presentation.order.finddriver;

public interface DriverNotFoundSheetInjector {

    void inject(DriverNotFoundDialogFragment fragment);
}
