/*
 * Hands out the activity's default ViewModel factory, read each time it is invoked rather than
 * captured once.
 */
package com.cymero.mobile.presentation.order.review

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
