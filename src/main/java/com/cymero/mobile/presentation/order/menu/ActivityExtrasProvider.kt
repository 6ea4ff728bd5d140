/*
 * Supplies ViewModel creation extras on each call: the caller's producer is used when given and
 * non-null, otherwise the activity's default extras.
 */
package com.cymero.mobile.presentation.order.menu

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
