/*
 * An empty view model for the success screen; everything comes from BaseViewModel.
 */
package com.cymero.mobile.presentation.profile

import com.cymero.mobile.presentation.common.base.BaseViewModel

class SuccessPageChangePasswordActivityViewModel(
) : BaseViewModel() {

}
