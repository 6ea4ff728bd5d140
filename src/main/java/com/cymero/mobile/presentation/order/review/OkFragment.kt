/*
 * Bottom sheet whose OK button dismisses the sheet and then runs the callback passed to the
 * constructor, with no guard against repeat taps. The layout comes from the base class through
 * inflateBinding, and viewCache is emptied in onDestroyView.
 */
package com.cymero.mobile.presentation.order.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogCheckoutRequiredPlateNumberBinding
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment

class OkFragment(
    private val onOkClick: () -> Unit = {}
) : BaseBottomSheetFragment<DialogCheckoutRequiredPlateNumberBinding>() {

    // Emptied in onDestroyView, so its entries are dropped along with each view.
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogCheckoutRequiredPlateNumberBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonOk.setOnClickListener { onOkClicked(it) }
    }

    // The sheet is dismissed before the caller's callback runs.
    private fun onOkClicked(view: View) {
        dismiss()
        onOkClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
