/*
 * A sealed forgot-password state whose only case is the DEFAULT object.
 */
package com.cymero.mobile.presentation.forgotpassword

sealed class ForgotPasswordState {
    object DEFAULT : ForgotPasswordState()
}
