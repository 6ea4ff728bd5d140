/*
 * Outcome of a user info query: success or error.
 */
package com.cymero.mobile.presentation.dana

enum class DANAUserInfoQueryStatus {
    SUCCESS, ERROR
}
