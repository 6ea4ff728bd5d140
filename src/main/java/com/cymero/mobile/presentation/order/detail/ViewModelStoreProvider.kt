/*
 * Supplier that returns the activity's ViewModelStore each time it is invoked.
 */
package com.cymero.mobile.presentation.order.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
