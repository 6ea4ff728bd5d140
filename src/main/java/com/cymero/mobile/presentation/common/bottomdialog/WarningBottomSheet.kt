/*
 * Shows a Material bottom sheet built from the dialog_warning_message layout. When arguments are
 * present, it fills an icon, a title and a message from the resource ids that extension getters
 * read from the arguments Bundle. Views are found through ids in ViewIds rather than a binding.
 * The "got it" button calls debounceClick on itself and then dismisses the sheet. LOG_TAG holds
 * the class's simple name.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.extension.debounceClick
import com.cymero.mobile.extension.getWarningIcon
import com.cymero.mobile.extension.getWarningMessage
import com.cymero.mobile.extension.getWarningTitle
import app.ids.ViewIds

class WarningBottomSheet : BottomSheetDialogFragment() {

    companion object {
        val LOG_TAG = WarningBottomSheet::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_warning_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the three views keep their layout defaults, but the button is still
        // wired.
        getArguments()?.let {

            @DrawableRes val iconResId = it.getWarningIcon()
            @StringRes val titleResId = it.getWarningTitle()
            // All three values are resource ids, resolved here with getString and
            // setImageResource.
            @StringRes val messageResId = it.getWarningMessage()

            view.findViewById<ImageView>(ViewIds.ivWarning).setImageResource(iconResId)
            view.findViewById<AppCompatTextView>(ViewIds.tvWarningTitle)
                .setText(getString(titleResId))
            view.findViewById<AppCompatTextView>(ViewIds.tvWarningMessage)
                .setText(getString(messageResId))
        }

        view.findViewById<MaterialButton>(ViewIds.btnGotIt).setOnClickListener {
            onGotItClick(it)
        }
    }

    private fun onGotItClick(view: View) {
        // debounceClick runs on the tapped button before dismiss, in the same click.
        view.debounceClick()
        dismiss()
    }
}
