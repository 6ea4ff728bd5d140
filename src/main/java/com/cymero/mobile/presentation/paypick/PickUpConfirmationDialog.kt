/*
 * Shows a bottom sheet where the user confirms a pickup outlet and chooses drive-thru, take-away
 * or dine-in for it. newInstance puts the outlet and an optional order type into the arguments,
 * and onAttach takes the host Context as the listener. onViewCreated wires the three option views,
 * then bindOutletDetails reads the arguments back, fills in the store details and shows only the
 * options the outlet offers. A click logs an analytics preference, passes the outlet to the
 * matching listener method, logs a confirmation event and dismisses the sheet.
 */
package com.cymero.mobile.presentation.paypick

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cymero.mobile.R
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.domain.store.entity.OutletEntity
import com.cymero.mobile.extension.debounceClick
import com.cymero.mobile.extension.getOutlet
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.presentation.ordertype.OrderType
import com.cymero.mobile.utils.AnalyticsTracker
import com.cymero.mobile.utils.isNonBlank
import kotlinx.android.synthetic.main.dialog_pick_up_confirmation.*

class PickUpConfirmationDialog : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        /**
         * The class's simple name, used as the log tag when the host does not implement the
         * listener.
         */
        val TAG = PickUpConfirmationDialog::class.java.simpleName

        /**
         * The "orderType" key must match the getSerializable call in bindOutletDetails; a null
         * orderType means no unavailable-type banner is ever shown.
         */
        fun newInstance(outlet: OutletEntity, orderType: OrderType?): PickUpConfirmationDialog {
            val confirmationDialog = PickUpConfirmationDialog()

            val bundle = bundleOf(
                "BUNDLE_OUTLET" to outlet,
                "orderType" to orderType
            )

            confirmationDialog.arguments = bundle
            return confirmationDialog
        }
    }

    // Callbacks the host Activity must implement; each selection method receives the outlet read
    // from the arguments, which is null when no arguments were set.
    interface PickUpConfirmationListener {

        fun onDriveThruSelected(outlet: OutletEntity?)

        fun onTakeAwaySelected(outlet: OutletEntity?)

        fun onDineInSelected(outlet: OutletEntity?)

        fun onDismissed()
    }

    // Set in onAttach and left null if the host does not implement the interface, so every
    // callback uses a safe call and is skipped in that case.
    private var listener: PickUpConfirmationListener? = null
    // Both this and selectedOrderType are filled from the arguments in bindOutletDetails, so they
    // stay null until onViewCreated has run.
    private var outlet: OutletEntity? = null
    private var selectedOrderType: OrderType? = null

    // lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws if the host lacks the interface; the error is only logged, so the dialog
        // still opens but selections are not delivered.
        try {
            listener = context as PickUpConfirmationListener
        } catch (e: ClassCastException) {
            e.message?.logNetworkEvent(LogStatus.ERROR, TAG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_pick_up_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three options share this fragment's onClick, which routes by view id.
        tvOrderTypeDriveThru.setOnClickListener(this)
        tvOrderTypeTakeAway.setOnClickListener(this)
        tvOrderTypeDineIn.setOnClickListener(this)

        // Runs after inflation, since it writes to the synthetic view references.
        bindOutletDetails()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onCancel(dialog: DialogInterface) {
        listener?.onDismissed()
        super.onCancel(dialog)
    }

    override fun onClick(v: View?) {
        // v may be null, in which case no branch of the when matches.
        v.debounceClick()
        when (v?.id) {
            R.id.tvOrderTypeDriveThru -> {
                // Each branch first logs a preference code, then informs the listener, then tracks
                // the action and dismisses; take-away and dine-in log the same code.
                savePickupPreference("DRT")
                listener?.onDriveThruSelected(outlet)
                trackStoreConfirmation("take away")
            }

            R.id.tvOrderTypeTakeAway -> {
                savePickupPreference("PNP")
                listener?.onTakeAwaySelected(outlet)
                trackStoreConfirmation("take away")
            }

            R.id.tvOrderTypeDineIn -> {
                savePickupPreference("PNP")
                listener?.onDineInSelected(outlet)
                trackStoreConfirmation("dine in")
            }
        }
    }

    // Logs the confirmation event with orderAction as its last value, then dismisses, so every
    // handled click closes the sheet and also leads to onDismiss.
    private fun trackStoreConfirmation(orderAction: String) {
        AnalyticsTracker().logEvent(
            "clickpnp",
            "PNP - Nearby Outlet",
            "store confirmation",
            orderAction
        )
        dismiss()
    }

    private fun bindOutletDetails() {
        // Without arguments nothing is bound, and the layout keeps its default texts and
        // visibility.
        arguments?.let { arguments ->
            outlet = arguments.getOutlet()

            selectedOrderType = arguments.getSerializable("orderType") as? OrderType?

            outlet?.let { outlet ->
                val orderTypeDriveThruUnavailable = selectedOrderType is OrderType.PickUpOrderType.DriveThruOrderType && !outlet.driveThru

                val orderTypeTakeAwayUnavailable =
                    selectedOrderType is OrderType.PickUpOrderType.TakeAwayOrderType && !outlet.takeAway

                val orderTypeDineInUnavailable = selectedOrderType is OrderType.PickUpOrderType.DineInOrderType && !outlet.dineIn

                val showUnavailableOrderType =
                    orderTypeDriveThruUnavailable || orderTypeTakeAwayUnavailable || orderTypeDineInUnavailable

                // A blank name or address leaves the layout's existing text in place.
                if (outlet.name.isNonBlank()) {
                    tvStoreName.text = outlet.name
                }

                if (outlet.address.isNonBlank()) {
                    tvStoreAddress.text = outlet.address
                }

                // Unlike name and address, the table number always gets a value, falling back to
                // "000".
                tvTableNumber.text =
                    if (outlet.tableId.isEmpty()) "000" else outlet.tableId


                // Each option is visible exactly when the outlet offers it, so hidden options
                // cannot be clicked.
                tvOrderTypeDriveThru.isVisible = outlet.driveThru
                tvOrderTypeTakeAway.isVisible = outlet.takeAway
                tvOrderTypeDineIn.isVisible = outlet.dineIn

                // The message is set even when the banner stays hidden.
                textViewUnavailableOrderType.text = buildUnavailableOrderTypeMessage()

                containerUnavailableOrderType.isVisible = showUnavailableOrderType
            }
        }
    }

    // Maps the selected type to its display label, lowercases it and inserts it into the template;
    // a null or other type inserts an empty string.
    private fun buildUnavailableOrderTypeMessage(): String {
        val orderType = when (selectedOrderType) {
            is OrderType.PickUpOrderType.DriveThruOrderType -> {
                getString(R.string.order_type_drive_thru_no_dash)
            }

            is OrderType.PickUpOrderType.TakeAwayOrderType -> {
                getString(R.string.order_type_take_away)
            }

            is OrderType.PickUpOrderType.DineInOrderType -> {
                getString(R.string.order_type_dine_in_no_dash)
            }
            else -> ""
        }.lowercase()
        return getString(R.string.template_message_unavailable_order_type, orderType)
    }

    // Sends the option code under "pickupOption" as a separate Firebase event, before the
    // confirmation event.
    private fun savePickupPreference(pickupOption: String) {
        val bundle = Bundle().apply {
            putString("pickupOption", pickupOption)
        }
        AnalyticsTracker().logFirebaseEvent("selectPickupPreference", bundle)
    }

    // Runs on every dismissal, including the dismiss() in trackStoreConfirmation, so the listener
    // also receives onDismissed after a selection.
    override fun onDismiss(dialog: DialogInterface) {
        listener?.onDismissed()
        super.onDismiss(dialog)
    }
}
