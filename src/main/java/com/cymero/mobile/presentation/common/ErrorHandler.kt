/*
 * Declares a single callback that an implementer uses to present an error in its own way.
 */
package com.cymero.mobile.presentation.common

interface ErrorHandler {

    fun showError()
}
