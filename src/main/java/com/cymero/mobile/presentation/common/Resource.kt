/*
 * Pairs a Status with optional data that only this class's constructors can assign.
 */
package com.cymero.mobile.presentation.common

class Resource<out T>(val status: Status) {
    var data: @UnsafeVariance T? = null
        private set

    constructor(status: Status, data: T?) : this(status) {
        this.data = data
    }
}
