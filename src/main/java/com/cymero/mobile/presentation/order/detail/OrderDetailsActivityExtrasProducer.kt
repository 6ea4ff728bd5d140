package com.cymero.mobile.presentation.order.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the view model creation extras, falling back to the activity's
 * default extras when no producer is given or it returns null.
 */
class OrderDetailsActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    /**
     * Called on every request, so the producer is asked again each time instead of its result
     * being cached.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
