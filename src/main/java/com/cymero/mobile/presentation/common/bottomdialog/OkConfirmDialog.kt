package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment
import app.binding.DialogRebuyResetConfirmationBinding

/**
 * Sheet with a single OK button. The action is set only through newInstance.
 */
class OkConfirmDialog : BaseBottomSheetFragment<DialogRebuyResetConfirmationBinding>() {

    /**
     * This is not stored in arguments; a dialog that the framework recreates closes in onCreate.
     */
    private var onOkClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The OK action is not kept in the state, so a sheet that the system recreates closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogRebuyResetConfirmationBinding {
        return DialogRebuyResetConfirmationBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.okButton.setOnClickListener(DebouncedOkListener(1000L, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Ignores taps that arrive within debounceTime of the last handled one.
    class DebouncedOkListener(
        private val debounceTime: Long, val dialog: OkConfirmDialog
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            // Taps within debounceTime of the last handled tap are dropped. With 1000 ms, taps at
            // 3000 and 3400 run the action once.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else {
                // The action runs before dismiss().
                dialog.onOkClick?.invoke()
                dialog.dismiss()
                // The time is updated only after a handled tap, so dropped taps do not extend the
                // window.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }

    companion object Factory {
        fun newInstance(
            onOkClick: () -> Unit
        ): OkConfirmDialog {
            return OkConfirmDialog().apply {
                this.onOkClick = onOkClick
            }
        }
    }

}
