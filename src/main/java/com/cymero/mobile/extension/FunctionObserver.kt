package com.cymero.mobile.extension

import androidx.lifecycle.Observer

// Adapts a plain function to a LiveData observer.
class FunctionObserver<T>(private val function: (value: T) -> Unit) : Observer<T> {
    /**
     * Every emitted value, null included, is passed to the function unchanged.
     */
    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
