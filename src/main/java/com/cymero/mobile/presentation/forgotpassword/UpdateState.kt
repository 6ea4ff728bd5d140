package com.cymero.mobile.presentation.forgotpassword

/**
 * State of a password update. Idle.DEFAULT is posted once an update has gone through.
 */
sealed class UpdateState {
    sealed class Idle : UpdateState() {
        object DEFAULT : Idle()
    }
}
