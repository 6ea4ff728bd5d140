/*
 * Shows a bottom-sheet warning in one of two modes, chosen by the fragment arguments. By default
 * it sets the unavailable title and message and shows only the Got it button. When a non-blank
 * DISTANCE_LIMIT string is passed, it switches to the over-threshold title and message and shows
 * Cancel and Continue. The context it attaches to must implement OutletSelectListener, captured in
 * onAttach, to receive the outlet read from the arguments when Continue is pressed.
 */
package com.cymero.mobile.presentation.address

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.ids.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.domain.store.entity.OutletsEntity
import com.cymero.mobile.extension.debounceClick
import com.cymero.mobile.extension.getOutlets
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.utils.isNonBlank

class DeliveryWarningDialog : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * This is set in setupDistanceWarning. It stays null when there are no arguments or no
     * DISTANCE_LIMIT key, and Continue then sends nothing.
     */
    private var selectedOutlet: OutletsEntity? = null
    /**
     * This is set in onAttach from the attaching context. It stays null if that context does not
     * implement OutletSelectListener.
     */
    private var listener: OutletSelectListener? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialButton>(ViewIds.btnGotIt).setOnClickListener(this)
        view.findViewById<MaterialButton>(ViewIds.btnCancel).setOnClickListener(this)
        view.findViewById<MaterialButton>(ViewIds.btnContinue).setOnClickListener(this)

        view.findViewById<AppCompatTextView>(ViewIds.tvWarningTitle).text =
            getString(R.string.startorder_hmd_location_gosend_unavailable_title)
        view.findViewById<AppCompatTextView>(ViewIds.tvWarningMessage).text =
            getString(R.string.startorder_hmd_location_gosend_unavailable_message)
        // These lines set the default buttons. setupDistanceWarning may replace them with Cancel
        // and Continue, so it must run after this point.
        view.findViewById<MaterialButton>(ViewIds.btnGotIt).visibility = View.VISIBLE
        view.findViewById<MaterialButton>(ViewIds.btnCancel).visibility = View.GONE
        view.findViewById<MaterialButton>(ViewIds.btnContinue).visibility = View.GONE
        setupDistanceWarning()
    }

    private fun setupDistanceWarning() {
        // The outlet is read whenever the key exists, even if its value fails the isNonBlank
        // check. Only the texts and buttons depend on that check, so a blank value keeps the
        // default layout with Continue hidden.
        arguments?.takeIf { it.containsKey("DISTANCE_LIMIT") }?.let {
            val distance = it.getString("DISTANCE_LIMIT")
            if (distance.isNonBlank()) {
                // The distance string is inserted into the format resource as given, with nothing
                // parsed or added here.
                requireView().findViewById<AppCompatTextView>(ViewIds.tvWarningTitle).text =
                    String.format(
                        getString(R.string.startorder_hmd_location_over_threshold_title),
                        distance
                    )
                requireView().findViewById<AppCompatTextView>(ViewIds.tvWarningMessage).text =
                    getString(R.string.startorder_hmd_location_over_threshold_message)
                requireView().findViewById<MaterialButton>(ViewIds.btnGotIt).visibility = View.GONE
                requireView().findViewById<MaterialButton>(ViewIds.btnCancel).visibility = View.VISIBLE
                requireView().findViewById<MaterialButton>(ViewIds.btnContinue).visibility = View.VISIBLE

            }
            selectedOutlet = it.getOutlets()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_delivery_warning, container, false)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val TAG: String = DeliveryWarningDialog::class.java.simpleName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as OutletSelectListener
        } catch (castException: ClassCastException) {
            castException.message?.let {
                logNetworkEvent(it, LogStatus.ERROR, TAG)
            }
        }
    }

    override fun onClick(view: View?) {
        debounceClick(view)
        // A null view matches no branch, so nothing happens after debounceClick.
        when (view?.id) {
            R.id.btnGotIt,
            R.id.btnCancel -> {
                dismiss()
            }
            R.id.btnContinue -> {
                // The listener is called before dismissing. If the outlet or the listener is null,
                // the sheet still closes.
                selectedOutlet?.let { listener?.onOutletSelected(it) }
                dismiss()
            }
        }
    }

    interface OutletSelectListener {
        fun onOutletSelected(outlet: OutletsEntity)
    }
}
