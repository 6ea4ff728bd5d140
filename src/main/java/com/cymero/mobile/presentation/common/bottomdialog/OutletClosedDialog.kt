/*
 * Shows a fixed bottom sheet telling the user the chosen outlet is closed, with an OK button that
 * dismisses it. The layout is inflated directly in onCreateView, and onViewCreated looks up its
 * message view and button by id. A caller may register an action through setOnDismissAction.
 * onDismiss runs that action after the base dismissal handling, so it fires on any dismissal of
 * the sheet, not only from OK.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import app.ids.ViewIds

/**
 * [DialogFragment] to inform user that the chosen store/outlet is closed.
 */
class OutletClosedDialog : BottomSheetDialogFragment() {

    private var onDismissAction: (() -> Unit)? = null

    companion object {
        val TAG: String = OutletClosedDialog::class.java.simpleName
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super.onDismiss; when no action was registered, nothing further happens.
        onDismissAction?.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_outlet_closed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lookups depend on the inflated dialog_outlet_closed layout containing these ids.
        requireView().findViewById<AppCompatTextView>(ViewIds.tvCloseMessage).apply {
            setText(R.string.bottom_sheet_outlet_closed_message)
        }

        requireView().findViewById<MaterialButton>(ViewIds.btnOK).apply {
            // Clicks within 1 second of the last handled one are ignored
            setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(v: View) {
                    // Same one-second window as InfoDialog. Here the timestamp only follows
                    // dismiss(), since this button has no callback of its own.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
                        return
                    }
                    this@OutletClosedDialog.dismiss()
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            })
        }
    }

    /**
     * A later call replaces any earlier action, and it only takes effect if made before the sheet
     * is dismissed.
     */
    fun setOnDismissAction(action: () -> Unit) {
        onDismissAction = action
    }
}
