/*
 * Supplier that returns the activity's defaultViewModelProviderFactory on each call, just as
 * ViewModelFactoryProvider does.
 */
package com.cymero.mobile.presentation.order.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProviderSecondary(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
