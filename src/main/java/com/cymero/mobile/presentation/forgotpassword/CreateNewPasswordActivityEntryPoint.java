/*
 * Entry point through which the Hilt activity component injects CreateNewPasswordActivity.
 */
package com.cymero.mobile.presentation.forgotpassword;

public interface CreateNewPasswordActivityEntryPoint {
    void inject(CreateNewPasswordActivity createNewPasswordActivity);
}
