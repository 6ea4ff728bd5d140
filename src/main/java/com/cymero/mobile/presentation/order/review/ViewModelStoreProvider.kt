/*
 * Returns the activity's ViewModelStore, read on each call rather than captured once.
 */
package com.cymero.mobile.presentation.order.review

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
