/*
 * Two singleton outcomes of the phone number check, chosen from the use case's boolean result.
 */
package com.cymero.mobile.presentation.register

sealed class RegisterResult {

    object Valid : RegisterResult()

    object Invalid : RegisterResult()

}
