package com.cymero.mobile.extension

import androidx.lifecycle.Observer

// Adapts a plain function to a LiveData observer.
class FunctionObserver(private val function: (value: Any?) -> Unit) : Observer<Any?> {
    /**
     * Every emitted value, null included, is passed to the function unchanged.
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
