/*
 * Bottom sheet offering top-up and unlink actions for one payment method, whose code it reads from
 * the fragment arguments. Tapping either action passes that code to the matching callback and then
 * dismisses the sheet. The callbacks are constructor parameters, so they exist only on the
 * instance the caller created.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.SelectActionBinding
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment
import com.cymero.mobile.extension.clickWithDebounce
import com.cymero.mobile.extension.getPaymentMethodCode

class AccountActionsDialog(
    val onTopUpClick: ((String) -> Unit)? = null,
    val onUnlinkClick: ((String) -> Unit)? = null,
) : BaseBottomSheetFragment<SelectActionBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The two actions are not kept in the state, so a sheet that the system recreates closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a code in the arguments, neither row gets a click listener, and the top-up row
        // keeps whatever visibility the layout gives it.
        arguments?.getPaymentMethodCode()?.let {
            binding.textViewTopUpBalance.isVisible = it == "DNA"
            binding.textViewTopUpBalance.clickWithDebounce {
                onTopUpClick?.invoke(it)
                dismiss()
            }
            binding.textViewUnlinkAccount.clickWithDebounce {
                onUnlinkClick?.invoke(it)
                dismiss()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SelectActionBinding.inflate(inflater, container, false)
}
