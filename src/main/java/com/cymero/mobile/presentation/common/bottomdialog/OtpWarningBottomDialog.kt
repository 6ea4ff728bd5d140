/*
 * Shows an OTP warning bottom sheet whose title and message come from an OTPWarningEntity read
 * from the fragment arguments. onViewCreated binds that warning and then wires the got-it button.
 * bindWarning maps the warning type to title and subtitle strings, then passes the time type to
 * setWarningMessage. The optional callback runs when the user taps the button or cancels the
 * sheet. The callback is never restored, which is why a recreated instance closes itself.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ids.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.domain.otp.entity.OTPWarningEntity
import com.cymero.mobile.extension.debounceClick
import com.cymero.mobile.extension.getFragmentColor
import com.cymero.mobile.extension.getOtpWarning
import com.cymero.mobile.utils.TimeUtils

/**
 * The callback defaults to null, so an instance built through the no-argument constructor has
 * none; the system builds one that way only on recreation, and that one closes in onCreate.
 */
class OtpWarningBottomDialog(private val onDismissCallback : (() -> Unit)? = null) : BottomSheetDialogFragment() {
    companion object {
        val TAG = OtpWarningBottomDialog::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dismiss callback is not kept in the state, so a sheet that the system recreates closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_warning_otp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there are no arguments or no stored warning, the layout keeps its inflated texts;
        // warning types other than those handled below also leave them unchanged.
        arguments?.getOtpWarning()?.let { bindWarning(it) }


        requireView().findViewById<MaterialButton>(ViewIds.btnGotIt).setOnClickListener {
            onGotItClicked(it)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or an outside touch cancels the sheet and arrives here, while dismiss()
        // from the button does not trigger onCancel, so each close path runs the callback once.
        onDismissCallback?.invoke()
    }

    private fun onGotItClicked(view: View) {
        view.debounceClick()

        dismiss()

        onDismissCallback?.invoke()
    }

    // Warning type 100 is the reached limit, 101 an invalid OTP
    private fun bindWarning(entity: OTPWarningEntity) {
        when (entity.type) {
            100 -> {
                requireView().findViewById<AppCompatTextView>(ViewIds.tvWarningTitle)
                    .setText(getString(R.string.otp_warning_you_have_reached_the_limit))

                val subtitle = getString(R.string.otp_warning_subtitle_limit_please_try_again_three_hours)
                val subtitleWithSpecificTime = getString(R.string.otp_warning_subtitle_limit_please_try_again_three_hours_with_specific_time)
                setWarningMessage(
                    entity.timeType,
                    subtitle,
                    subtitleWithSpecificTime,
                    TimeUtils.formatUnixTime(entity.time.toLong(), "HH:mm")
                )
            }

            101 -> {
                requireView().findViewById<AppCompatTextView>(ViewIds.tvWarningTitle).text = getString(R.string.otp_warning_invalid)

                val subtitle = getString(R.string.otp_warning_subtitle_invalid_please_try_again_three_hours)
                val subtitleWithSpecificTime = getString(R.string.otp_warning_subtitle_invalid_please_try_again_three_hours_with_specific_time)
                setWarningMessage(
                    entity.timeType,
                    subtitle,
                    subtitleWithSpecificTime,
                    TimeUtils.formatUnixTime(entity.time.toLong(), "HH:mm")
                )
            }
        }
    }

    // Time type 102 shows the plain subtitle, 103 appends the highlighted WIB time
    private fun setWarningMessage(timeType: Int, subtitle: String, subtitleWithSpecificTime: String, time: String) {
        when (timeType) {
            102 -> requireView().findViewById<AppCompatTextView>(ViewIds.tvWarningMessage).text = subtitle

            103 -> {
                // The formatted time goes into a localized template, which is joined to the prefix
                // with one space, so the highlight starts at prefix.length + 1.
                val text = String.format(getString(R.string.otp_warning_time_wib), time)

                val prefix = subtitleWithSpecificTime

                val textToDisplay = "$prefix $text"
                requireView().findViewById<AppCompatTextView>(ViewIds.tvWarningMessage).setText(textToDisplay, TextView.BufferType.SPANNABLE)

                val spannable = SpannableString.valueOf(requireView().findViewById<AppCompatTextView>(ViewIds.tvWarningMessage).text)
                // The span runs from just after that space for time.length + 4 characters, which
                // assumes the template starts with the time and is at least that long; with a
                // 20-character prefix and "14:30", it covers indices 21 to 30.
                spannable.setSpan(ForegroundColorSpan(getFragmentColor(R.color.blue_2f80ed)), prefix.length + 1, time.length + prefix.length + 1 + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

}
