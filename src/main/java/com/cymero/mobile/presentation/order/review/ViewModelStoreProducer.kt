/*
 * Returns the activity's view model store, so any view model created from it is scoped to that
 * activity.
 */
package com.cymero.mobile.presentation.order.review

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
