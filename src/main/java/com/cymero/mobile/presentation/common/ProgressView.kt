/*
 * Toggles a progress indicator; calling it with the default arguments hides the indicator and
 * shows no cover.
 */
package com.cymero.mobile.presentation.common

interface ProgressView {

    fun showLoading(show: Boolean = false, cover: Boolean = false)
}
