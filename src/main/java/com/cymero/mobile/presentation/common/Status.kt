/*
 * The three states a loaded result can be in: success, loading or error.
 */
package com.cymero.mobile.presentation.common

enum class Status {
    SUCCESS,
    LOADING,
    ERROR
}
