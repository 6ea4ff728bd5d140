/*
 * Builds a bottom sheet that asks the user to upgrade the app. It is set up as a mandatory upgrade
 * by default: the cancel button is hidden and the mandatory icon and texts are shown. If the
 * arguments contain APP_VERSION, the same views are switched to the optional form, with cancel
 * visible and the version passed into the message. Update runs the optional callback from the
 * constructor and then dismisses; cancel only dismisses.
 */
package com.cymero.mobile.presentation.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cymero.mobile.R
import com.cymero.mobile.extension.debounceClick
import kotlinx.android.synthetic.main.dialog_upgrade.*

class UpgradeDialogFragment(private val onUpdateAction: (() -> Unit)? = null) :
    BottomSheetDialogFragment(), View.OnClickListener {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_upgrade, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnUpdate.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        // Hiding cancel by default leaves update as the only button unless APP_VERSION turns this
        // into an optional upgrade.
        btnCancel.visibility = View.GONE

        ivUpgrade.setImageResource(R.drawable.ic_mandatory)
        tvUpgradeTitle.setText(getString(R.string.generic_dialogupgrademandatory_header))
        tvUpgradeMessage.setText(getString(R.string.generic_dialogupgrademandatory_message))
        btnUpdate.setText(getString(R.string.generic_dialogbutton_updatenow))

        val bundle = arguments
        bundle?.let {
            // The key's presence alone chooses the optional form; its value is used only for the
            // message text.
            if (bundle.containsKey("APP_VERSION")) {
                btnCancel.visibility = View.VISIBLE
                ivUpgrade.setImageResource(R.drawable.ic_optional)
                tvUpgradeTitle.setText(getString(R.string.generic_dialogupgradeoptional_header))
                val appVersion = bundle.getString("APP_VERSION")
                // The version string is the sole format argument to the optional message resource.
                tvUpgradeMessage.setText(
                    String.format(
                        getString(R.string.generic_dialogupgradeoptional_message),
                        appVersion
                    )
                )
                btnUpdate.setText(getString(R.string.generic_dialogbutton_update))
            }
        }
    }

    override fun onClick(view: View?) {
        view.debounceClick()
        val id = view?.id
        when (id) {
            R.id.btnUpdate -> {
                // A null callback still lets the button dismiss the sheet.
                onUpdateAction?.invoke()
                dismiss()
            }
            R.id.btnCancel -> {
                dismiss()
            }
        }
    }
}
