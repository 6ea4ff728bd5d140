package com.cymero.mobile.presentation.order.deliverydatetime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.z_2

import java.util.Date

class SelectDeliveryDateTimeViewModel : ViewModel() {
    /**
     * Date and time are held apart. The fragment merges them only once both are set.
     */
    val selectedDate = z_2<Date?>()
    val selectedTime = z_2<Date?>()
}
