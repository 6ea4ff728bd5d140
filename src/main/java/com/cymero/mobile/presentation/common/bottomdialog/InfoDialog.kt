/*
 * Shows a bottom sheet with a title, message and icon taken from its arguments, plus one button
 * that dismisses the sheet and then runs an optional callback. newInstance writes the four values
 * into a Bundle under fixed string keys and keeps the callback as a field. bindContent reads the
 * same keys in onViewCreated, and onStart applies the cancelable flag. The button ignores taps
 * that come too soon after the last handled one.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment
import app.binding.DialogOrderStatusBinding

class InfoDialog : BaseBottomSheetFragment<DialogOrderStatusBinding>() {

    /**
     * Set only by newInstance; when null, the button just dismisses.
     */
    private var onConfirmCallback: (() -> Unit)? = null

    private fun bindContent() = with(binding) {
        textTitle.text = arguments?.getString("TITLE")
        textSubtitle.text = arguments?.getString("MESSAGE")
        // getInt returns 0 for a missing key, so this block is skipped only when arguments itself
        // is null, not when ICON is absent.
        arguments?.getInt("ICON")?.run {
            imageView.setImageResource(this)
        }
        // Clicks within 1 second of the last handled one are ignored
        button.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                // Example: if handling ended at 5000 ms, a tap at 5600 gives 600, which is below
                // 1000, and is dropped; a tap at 6100 gives 1100 and is handled.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                    return
                }
                // Here dismiss() runs before the callback, the reverse of the order in
                // ActionBottomDialog and ChangeVoucherDialog.
                this@InfoDialog.dismiss()
                onConfirmCallback?.invoke()
                // The timestamp is taken after dismiss() and the callback have run, so the one-second
                // window starts when handling ends.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogOrderStatusBinding =
        DialogOrderStatusBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    override fun onStart() {
        super.onStart()
        // getBoolean defaults to false for a missing key, so only a null arguments Bundle leaves
        // isCancelable untouched.
        arguments?.getBoolean("CANCELABLE")?.let {
            isCancelable = it
        }
    }

    companion object {

        fun newInstance(
            title: String,
            message: String,
            @DrawableRes icon: Int,
            cancelable: Boolean,
            onConfirm: (() -> Unit)?,
        ): InfoDialog {
            // The four display values are stored in arguments, while onConfirm is held only in the
            // field.
            return InfoDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("CANCELABLE", cancelable)
                    putString("TITLE", title)
                    putString("MESSAGE", message)
                    putInt("ICON", icon)
                }
                onConfirmCallback = onConfirm
            }
        }
    }
}
