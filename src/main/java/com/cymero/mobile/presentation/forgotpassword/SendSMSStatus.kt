/*
 * Lists four SMS-send statuses: initial, countdown start, countdown finish, in progress.
 */
package com.cymero.mobile.presentation.forgotpassword

enum class SendSMSStatus {
    INIT,
    START_COUNT_DOWN,
    FINISH_COUNT_DOWN,
    DURNING_PROGRESS
}
