/*
 * Holds an optional cancellation reason and derives from it whether a reason is present.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class CancelOrderViewModel : ViewModel() {

    private val _cancelReason = MutableLiveData<String>()

    private val _hasReason: LiveData<Boolean> =
        Transformations.map(_cancelReason, HasValueMapper())

    /**
     * Maps a missing reason to false. Any non-null string counts as present, even an empty one.
     */
    private class HasValueMapper : Function<String?, Boolean> {
        override fun apply(input: String?): Boolean {
            return input != null
        }
    }

}
