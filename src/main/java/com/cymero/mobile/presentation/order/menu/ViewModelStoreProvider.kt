/*
 * Returns the activity's ViewModelStore whenever invoked, reading it from the activity each time.
 */
package com.cymero.mobile.presentation.order.menu

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
