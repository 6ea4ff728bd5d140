/*
 * Returns a constant fully qualified class-name string, which
 * SuccessPageChangePasswordViewModelKey reads.
 */
package com.cymero.mobile.presentation.profile;

public final class SuccessPageChangePasswordViewModelName {
    public static String getViewModelName() {
        return "com.cymero.mobile.presentation.profile.SuccessPageChangePasswordActivityViewModel";
    }
}
