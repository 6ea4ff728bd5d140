/*
 * A Hilt-injected view model that adds nothing to BaseViewModel.
 */
package com.cymero.mobile.presentation.order.webview

import com.cymero.mobile.presentation.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GoPayWebViewModel @Inject constructor() : BaseViewModel()
