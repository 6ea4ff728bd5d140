/*
 * Shows a bottom sheet that states a maximum quantity read from the injected AppPreferences and
 * offers two buttons, both of which close the sheet. After the view is created, initViews first
 * fills the subtitle from the stored capacity and then wires the buttons. The call button also
 * opens the customer service dialog on the host activity when a value for it is stored. Each
 * button has its own one-second click guard.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cymero.mobile.R
import com.cymero.mobile.extension.showCateringCustomerServiceDialog
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MaxCateringQuantityDialogBinding
import javax.inject.Inject
import app.preferences.AppPreferences

@AndroidEntryPoint
class MaxQuantityDialog : HiltBottomDialogFragmentD<MaxCateringQuantityDialogBinding>() {

    @Inject
    lateinit var sharedPrefs: AppPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?,
    ): MaxCateringQuantityDialogBinding {
        return MaxCateringQuantityDialogBinding.inflate(inflater, parent, false)
    }
    private fun initViews() {
        showMaxQuantityText()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Clicks within one second of the last handled click are ignored
        binding.callCsButton.setOnClickListener(object : View.OnClickListener {
            // Each listener has its own timestamp, so a click on one button never blocks a click
            // on the other.
            private var lastClickTime = 0L

            override fun onClick(clickedView: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return
                // If no customer service value is stored, this step is skipped and the sheet only
                // closes.
                sharedPrefs.cateringCustomerService?.also {
                    requireActivity().showCateringCustomerServiceDialog(it)
                }
                dismiss()
                // The time is recorded after the click is handled, so the one-second window starts
                // from this accepted click.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
        binding.okButton.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(clickedView: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) return
                dismiss()
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    private fun showMaxQuantityText() {
        // The stored capacity is used directly as an Int count, and it picks the plural form.
        val pcs = sharedPrefs.maxCateringCapacity
        // pcs is passed twice: once to choose the plural form and once as the format argument. For
        // example, 5 fills the template's number with 5.
        val quantityText = resources.getQuantityString(R.plurals.template_quantity_pcs, pcs, pcs)
        // The same quantity text fills both placeholders of the subtitle string.
        binding.subtitleText.text =
            getString(R.string.subtitle_max_catering_quantity_reached, quantityText, quantityText)
    }

    companion object {
        fun createInstance() = MaxQuantityDialog()
    }
}
