/*
 * Stores the given AppPreferences in a CallCsBottomSheet's sharedPrefs field, with no null check,
 * so a null is stored as is.
 */
package com.cymero.mobile.presentation.common.bottomdialog;

import app.preferences.AppPreferences;

public final class SheetBindingFieldInjectorSecondary {
    public static void setBindingField(CallCsBottomSheet instance, AppPreferences object) {
        instance.sharedPrefs = object;
    }
}
