/*
 * Hands back the activity's default ViewModelProvider.Factory when invoked, reading the property
 * from the activity on every call.
 */
package com.cymero.mobile.presentation.order.menu

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
