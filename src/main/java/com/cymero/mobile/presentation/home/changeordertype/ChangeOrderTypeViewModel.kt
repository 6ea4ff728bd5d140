/*
 * Holds the sheet's current ChangeOrderTypeState in LiveData that survives configuration changes.
 */
package com.cymero.mobile.presentation.home.changeordertype

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChangeOrderTypeViewModel : ViewModel() {
    val orderTypeState = MutableLiveData<ChangeOrderTypeState>()
}
