/*
 * Shows a bottom sheet on a Hilt-enabled base class that inflates its own binding through
 * inflateBinding. Once the view exists, onViewCreated wires the two buttons. Each button's
 * listener ignores taps that come less than one second after its last accepted tap. The call
 * button reads the catering customer service number from the injected AppPreferences and passes it
 * to an activity extension before the sheet closes.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cymero.mobile.extension.showCateringCustomerServiceDialog
import app.binding.DialogCateringOrderFailedBinding
import javax.inject.Inject
import app.preferences.AppPreferences

/**
 * Offers a call to customer service or a plain OK. Both buttons end by calling dismiss().
 */
class CallCsBottomSheet : HiltBottomDialogFragmentB<DialogCateringOrderFailedBinding>() {

    @Inject
    lateinit var sharedPrefs: AppPreferences


    companion object {
        fun newInstance() = CallCsBottomSheet()
    }

    private fun bindCallButtons() {

        binding.buttonCallCs.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so taps on one button never block the other.
            // A start value of 0 lets the first tap through once the device has been up for more
            // than a second.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return


                // With no stored number, no call is started, but dismiss() still runs.
                sharedPrefs.cateringCustomerService?.let { phoneNumber ->
                    requireActivity().showCateringCustomerServiceDialog(phoneNumber)
                }

                dismiss()

                // The timestamp is stored only after an accepted tap, so ignored taps do not push
                // the one-second window forward.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })

        binding.buttonOk.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return

                dismiss()

                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogCateringOrderFailedBinding {
        // Passing false leaves attaching the root view to the fragment machinery.
        return DialogCateringOrderFailedBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The buttons are reached through binding, so wiring waits until the view has been
        // created.
        bindCallButtons()
    }
}
