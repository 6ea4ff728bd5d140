/*
 * Bottom sheet asking the user to confirm a delete. Cancel only dismisses, while Delete runs the
 * confirm callback and then dismisses.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ResetMenuConfirmationBinding
import com.cymero.mobile.extension.clickWithDebounce
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment

class ConfirmDeleteDialog : BaseBottomSheetFragment<ResetMenuConfirmationBinding>() {

    /**
     * Defaults to a no-op, and only create sets it. Because it is a plain field, an instance that
     * the system recreates, or one built with the no-argument constructor, does nothing on Delete.
     */
    private var onConfirm: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    private fun setupButtons() {
        binding.buttonCancel.clickWithDebounce { dismiss() }
        binding.buttonDelete.clickWithDebounce { onConfirm(); dismiss() }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ResetMenuConfirmationBinding.inflate(inflater, container, false)

    companion object {

        fun create(onConfirm: () -> Unit): ConfirmDeleteDialog {
            return ConfirmDeleteDialog().also { it.onConfirm = onConfirm }
        }
    }
}
