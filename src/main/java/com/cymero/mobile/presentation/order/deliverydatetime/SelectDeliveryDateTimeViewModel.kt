/*
 * Holds the chosen delivery day and time of day as separate observable values.
 */
package com.cymero.mobile.presentation.order.deliverydatetime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MediatorLiveData

import java.util.Date

class SelectDeliveryDateTimeViewModel : ViewModel() {
    val selectedDate = MediatorLiveData<Date?>()
    val selectedTime = MediatorLiveData<Date?>()
}
