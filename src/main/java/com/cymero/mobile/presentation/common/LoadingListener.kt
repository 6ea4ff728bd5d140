/*
 * Callbacks that report a retry request and each start or end of a load.
 */
package com.cymero.mobile.presentation.common

interface LoadingListener {

    fun onRetry()

    fun onLoadingChanged(isLoading: Boolean)
}
