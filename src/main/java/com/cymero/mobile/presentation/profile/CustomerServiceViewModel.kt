/*
 * Exposes the customer service contact config read from app preferences, which the activity uses
 * to bind its contact cards.
 */
package com.cymero.mobile.presentation.profile

import com.cymero.mobile.data.register.entity.CustomerServiceConfig
import com.cymero.mobile.presentation.common.base.BaseViewModel
import app.preferences.AppPreferences

class CustomerServiceViewModel(
    private val sharedPrefs: AppPreferences
    ):
        BaseViewModel() {
    fun getConfig(): CustomerServiceConfig? = sharedPrefs.customerServiceConfig
}
