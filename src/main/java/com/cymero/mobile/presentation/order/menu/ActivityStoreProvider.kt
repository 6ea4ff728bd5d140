/*
 * Returns the activity's ViewModelStore when invoked, reading the property fresh on every call.
 */
package com.cymero.mobile.presentation.order.menu

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
