package com.cymero.mobile.presentation.common.base

import androidx.lifecycle.Observer

// Forwards only non-null values to the notifier.
class NonNullObserver<T>(private val notifier: (T) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        // Setting the LiveData to null therefore gives the notifier no call.
        if (value != null) {
            notifier.invoke(value)
        }
    }
}
