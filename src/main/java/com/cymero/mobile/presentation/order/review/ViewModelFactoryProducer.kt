/*
 * Supplies the activity's default view model factory each time a provider asks for one, without
 * caching it.
 */
package com.cymero.mobile.presentation.order.review

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
