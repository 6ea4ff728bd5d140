/*
 * View model with no members of its own, everything inherited.
 */
package com.cymero.mobile.presentation.address

import com.cymero.mobile.presentation.common.base.BaseViewModel

class DeliveryAddressActivityViewModel : BaseViewModel()
