/*
 * Wraps each registered observer so that a value set through setValue or postValue reaches
 * observers at most once. All wrappers share one consumed flag. Each new value clears the flag,
 * and the first wrapper to run after that sets it and forwards the value. A second observer, or
 * one that becomes active again while the value is unchanged, gets nothing until the next value
 * arrives.
 */
package com.cymero.mobile.presentation.common

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [MutableLiveData] that hands each value set on it to an observer only once.
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {
    companion object

    /**
     * Shared by every observer wrapper, and reset each time a value is set.
     */
    private val consumed = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only logs; the extra observer is still registered and simply loses the race for each
        // value.
        if (hasActiveObservers()) {
            logWarning("Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner, Observer<T> {
            logMessage("onChanged(consumed=$consumed)")
            // compareAndSet checks and marks in one step, so only one wrapper forwards each value;
            // for example, two observers receive one delivery between them.
            if (consumed.compareAndSet(false, true)) observer.onChanged(it)
        })
    }

    override fun setValue(value: T?) {
        consumed.set(false)
        super.setValue(value)
    }

    override fun postValue(value: T?) {
        // The flag is cleared at once on the calling thread, before the main thread delivers the
        // posted value.
        consumed.set(false)
        super.postValue(value)
    }


    object Singleton {
    }

    /**
     * Goes through setValue, so the flag is cleared; with the default argument, observers receive
     * null.
     */
    @Suppress("unused")
    @MainThread
    fun setValueSafely(t: T? = null) {
        value = t
    }

    private fun logMessage(
        message: String,
    ) {
        timber.log.Timber.tag("EventLiveData").d(message)
    }

    private fun logWarning(message: String) {
        timber.log.Timber.tag("EventLiveData").w(message)
    }

}
