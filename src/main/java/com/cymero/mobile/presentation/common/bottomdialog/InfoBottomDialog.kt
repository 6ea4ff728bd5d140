/*
 * Shows a bottom sheet whose title and HTML body come from the fragment's arguments bundle, with
 * an OK button that dismisses it. All binding happens once in onViewCreated, after the base class
 * has inflated the layout.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.binding.DialogInstantRewardDetailInformationBinding
import com.cymero.mobile.extension.getInstantRewardContent
import com.cymero.mobile.extension.getInstantRewardTitle
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment

class InfoBottomDialog : BaseBottomSheetFragment<DialogInstantRewardDetailInformationBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogInstantRewardDetailInformationBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    private fun bindContent() {
        // Null arguments or a missing title leave the TextView empty, because its text is set to
        // null.
        binding.textViewTitle.text = arguments
            ?.let { bundle ->
                bundle.getInstantRewardTitle()
            }

        binding.textViewContent.text = arguments
            ?.getInstantRewardContent()
            ?.let {
                // Legacy mode puts blank lines between block elements, and trim removes the
                // leading and trailing whitespace this leaves, such as the newlines after a
                // closing paragraph.
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)?.trim()
            }

        binding.buttonOk.setOnClickListener {
            dismiss()
        }
    }

    companion object

}
