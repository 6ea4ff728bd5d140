/*
 * Supplies creation extras for building a view model: the given producer's result when both the
 * producer and its result are non-null, otherwise the activity's default extras.
 */
package com.cymero.mobile.presentation.order.review

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
