/*
 * Shows a bottom sheet that confirms an outlet, lets the user pick one of its order types and
 * reports the choice to the hosting context. newInstance stores the outlet and requested order
 * type in the arguments. onViewCreated wires the clicks, and bindOutletDetails reads the arguments
 * back to fill the store details, hide unsupported types and show a banner when the requested type
 * is not offered. The three order-type views act as a single-choice group through isSelected, and
 * only btnSelect turns the selection into a pickup-option event, a StoreConfirmationListener
 * callback and a dismiss.
 */
package com.cymero.mobile.presentation.paypick

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.domain.store.entity.OutletEntity
import com.cymero.mobile.extension.debounceClick
import com.cymero.mobile.extension.getOutlet
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.showMessageAlert
import com.cymero.mobile.presentation.ordertype.OrderType
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.isNonBlank

class StoreConfirmationDialog : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Callbacks the host receives. The outlet passed is whatever bindOutletDetails read, so it is
     * null when the arguments held none.
     */
    interface StoreConfirmationListener {
        fun onDriveThruSelected2(outlet: OutletEntity?)
        fun onTakeInCashierSelected(outlet: OutletEntity?)
        fun onDineInSelected2(outlet: OutletEntity?)
        fun onDismissed2()
    }

    /**
     * outlet and orderType are filled from the arguments in bindOutletDetails and stay null until
     * then.
     */
    private var outlet: OutletEntity? = null
    private var orderType: OrderType? = null
    /**
     * Set in onAttach. It stays null when the host does not implement the interface, and every
     * listener?. call then does nothing.
     */
    private var listener: StoreConfirmationListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_store_confirmation, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvOrderTypeDriveThru).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOrderTypeTakeInCashier).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvOrderTypeDineIn).setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.btnCancel).setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.btnSelect).setOnClickListener(this)
        bindOutletDetails()
    }

    /**
     * With no arguments, or no outlet in them, nothing is bound and the layout keeps its default
     * texts and visibilities.
     */
    private fun bindOutletDetails() {
        arguments?.let { bundle ->
            outlet = bundle.getOutlet()
            orderType = bundle.getSerializable("orderType") as? OrderType
            outlet?.let { outlet ->

                val isOutletNotSupportDriveThru = (orderType is OrderType.PickUpOrderType.DriveThruOrderType) && !outlet.driveThru
                val isOutletNotSupportTakeAway = (orderType is OrderType.PickUpOrderType.TakeAwayOrderType) && !outlet.takeAway
                val isOutletNotSupportDineIn = (orderType is OrderType.PickUpOrderType.DineInOrderType) && !outlet.dineIn

                // The banner shows only when the requested order type is one the outlet lacks. For
                // example, a drive-thru request to an outlet with driveThru false gives true. A
                // null or other order type leaves all three flags false and hides the banner.
                val isOrderTypeNotValid = isOutletNotSupportDriveThru || isOutletNotSupportTakeAway || isOutletNotSupportDineIn

                // A blank name or address leaves the view's existing text in place rather than
                // writing an empty value.
                if (isNonBlank(outlet.name)) requireView().findViewById<AppCompatTextView>(R.id.tvStoreName).text = outlet.name
                if (isNonBlank(outlet.address)) requireView().findViewById<AppCompatTextView>(R.id.tvStoreAddress).text = outlet.address
                // Type views for services the outlet lacks are GONE, so the user cannot tap and
                // select them.
                requireView().findViewById<TextView>(R.id.tvOrderTypeDriveThru).visibility = if (outlet.driveThru) View.VISIBLE else View.GONE
                requireView().findViewById<TextView>(R.id.tvOrderTypeTakeInCashier).visibility = if (outlet.takeAway) View.VISIBLE else View.GONE
                requireView().findViewById<TextView>(R.id.tvOrderTypeDineIn).visibility = if (outlet.dineIn) View.VISIBLE else View.GONE
                requireView().findViewById<TextView>(R.id.textViewUnavailableOrderType).text = getUnavailableOrderTypeMessage()
                requireView().findViewById<LinearLayout>(R.id.containerUnavailableOrderType).visibility = if (isOrderTypeNotValid) View.VISIBLE else View.GONE

            }
        }
    }

    /**
     * Inserts the lowercased order type name into the template, and a null or unmatched order type
     * inserts an empty string. The message is built on every bind, even when the banner stays
     * hidden.
     */
    private fun getUnavailableOrderTypeMessage(): String {
        val orderTypeStr: String = when {
            orderType is OrderType.PickUpOrderType.DriveThruOrderType -> getString(R.string.order_type_drive_thru_no_dash)
            orderType is OrderType.PickUpOrderType.DineInOrderType -> getString(R.string.order_type_dine_in_no_dash)
            orderType is OrderType.PickUpOrderType.TakeAwayOrderType -> getString(R.string.order_type_take_away)
            else -> ""
        }
        return getString(R.string.template_message_unavailable_order_type, orderTypeStr.lowercase())
    }

    /**
     * Tapping a type view only moves the selection, and nothing is reported until btnSelect.
     * Cancel notifies the listener before dismissing.
     */
    override fun onClick(view: View?) {
        debounceClick(view)
        when (view?.id) {
            R.id.tvOrderTypeDriveThru -> {
                selectOrderTypeView(requireView().findViewById<TextView>(R.id.tvOrderTypeDriveThru))
            }
            R.id.tvOrderTypeTakeInCashier -> {
                selectOrderTypeView(requireView().findViewById<TextView>(R.id.tvOrderTypeTakeInCashier))
            }
            R.id.tvOrderTypeDineIn -> {
                selectOrderTypeView(requireView().findViewById<TextView>(R.id.tvOrderTypeDineIn))
            }

            R.id.btnCancel -> {
                listener?.onDismissed2()
                dismiss()
            }
            R.id.btnSelect -> {
                confirmOrderType()
            }

        }
    }

    /**
     * Logs the chosen label as a store confirmation event and closes the sheet. It is called only
     * after the listener has been told.
     */
    private fun confirmSelection(selection: String) {

        val analyticsTracker = AnalyticsTracker()
        analyticsTracker.logEvent("clickpnp", "PNP - Nearby Outlet", "store confirmation", selection)
        dismiss()
    }

    /**
     * The label is "dine in" only when the dine-in view is selected, and "take away" in every
     * other case, including drive-thru.
     */
    private fun confirmOrderType() {

        val selection = when {
            requireView().findViewById<TextView>(R.id.tvOrderTypeDineIn).isSelected -> "dine in"
            else -> "take away"
        }

        when {
            // Drive-thru maps to pickup option DRT, while take-in-cashier and dine-in both map to
            // PNP. Each branch logs the option, calls its listener method, then logs the label and
            // dismisses. With no type selected, an alert shows and the sheet stays open.
            requireView().findViewById<TextView>(R.id.tvOrderTypeDriveThru).isSelected -> {
                savePickupOption("DRT")
                listener?.onDriveThruSelected2(outlet)
                confirmSelection(selection)
            }
            requireView().findViewById<TextView>(R.id.tvOrderTypeTakeInCashier).isSelected -> {
                savePickupOption("PNP")
                listener?.onTakeInCashierSelected(outlet)
                confirmSelection(selection)
            }
            requireView().findViewById<TextView>(R.id.tvOrderTypeDineIn).isSelected -> {
                savePickupOption("PNP")
                listener?.onDineInSelected2(outlet)
                confirmSelection(selection)
            }
            else -> {
                requireActivity().showMessageAlert(getString(R.string.generic_dialog_order_type_not_choosen))
            }
        }
    }

    /**
     * Clears all three views before marking the tapped one, so at most one is selected and the
     * order of checks in confirmOrderType never has to break a tie.
     */
    private fun selectOrderTypeView(view: TextView) {
        requireView().findViewById<TextView>(R.id.tvOrderTypeDriveThru).isSelected = false
        requireView().findViewById<TextView>(R.id.tvOrderTypeTakeInCashier).isSelected = false
        requireView().findViewById<TextView>(R.id.tvOrderTypeDineIn).isSelected = false
        view.isSelected = true
    }

    /**
     * Only sends the option as the pickupOption parameter of a selectPickupPreference Firebase
     * event; nothing is stored here.
     */
    private fun savePickupOption(option: String) {

        val bundle = bundleOf(
                "pickupOption" to option
        )
        val analyticsTracker = AnalyticsTracker()
        analyticsTracker.logFirebaseEvent("selectPickupPreference", bundle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is expected to implement StoreConfirmationListener
        try {
            // A failed cast is logged with the exception message under TAG and leaves listener
            // null, so the sheet still works but reports nothing.
            listener = context as StoreConfirmationListener
        } catch (e: ClassCastException) {
            e.message?.let { logNetworkEvent(it, LogStatus.ERROR, TAG) }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel, such as a back press or a tap outside, notifies the host before the base class
        // handles it.
        listener?.onDismissed2()
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Also notifies on every dismiss, including the one that follows a confirmed selection.
        listener?.onDismissed2()
        super.onDismiss(dialog)
    }

    companion object {

        val TAG = StoreConfirmationDialog::class.java.simpleName

        /**
         * Puts the outlet under BUNDLE_OUTLET and the order type under orderType.
         * bindOutletDetails reads the order type back with a safe cast, so a null order type
         * arrives as null and the banner stays hidden.
         */
        fun newInstance(outlet: OutletEntity, orderType: OrderType?) = StoreConfirmationDialog().apply {
            arguments = bundleOf(
                "BUNDLE_OUTLET" to outlet,
                    "orderType" to orderType
            )
        }

    }

}
