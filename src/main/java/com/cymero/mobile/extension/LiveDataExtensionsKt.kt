/*
 * Reassigns a MutableLiveData's current value to itself so active observers receive it again.
 */
package com.cymero.mobile.extension

import androidx.lifecycle.MutableLiveData

fun <T>MutableLiveData<T>.reemitValue() {
    value = value
}
