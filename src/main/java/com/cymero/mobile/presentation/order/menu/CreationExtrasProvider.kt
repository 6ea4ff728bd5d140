/*
 * Produces ViewModel creation extras on each call, preferring the supplied producer's result and
 * falling back to the activity's defaults when the producer is null.
 */
package com.cymero.mobile.presentation.order.menu

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
