/*
 * A plain set of four session states with no data or behaviour attached.
 */
package com.cymero.mobile.presentation.dana

enum class SessionStatus {
    KFC_NOT_LOGIN,
    KFC_LOGIN,
    ON_BOARDING,
    NEED_OTP
}
