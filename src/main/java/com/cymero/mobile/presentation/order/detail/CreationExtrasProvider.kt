/*
 * Supplies CreationExtras for a view model lookup, using the given producer when present and
 * otherwise the activity's default extras.
 */
package com.cymero.mobile.presentation.order.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?:
        activity.defaultViewModelCreationExtras
}
