/*
 * A bottom sheet that lets the user reach a driver either by WhatsApp message or by phone call.
 * newInstance stores the phone number, driver name and order id as fragment arguments;
 * onViewCreated copies them into properties and then wires the two cards. The properties are set
 * only in readArguments, so the click handlers depend on onViewCreated having run first.
 */
package app.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.CallDriverDialogBinding
import com.cymero.mobile.R
import com.cymero.mobile.extension.dialPhone
import com.cymero.mobile.extension.requireAppCompatActivity
import com.cymero.mobile.extension.sendWhatsAppMessage
import com.cymero.mobile.extension.stripPlusFromPhone
import com.cymero.mobile.presentation.common.base.BaseBottomSheetFragment
import delegates.PropertyDelegates

class DriverContactFragment :
    BaseBottomSheetFragment<CallDriverDialogBinding>() {

    /**
     * Filled from the arguments in readArguments, not at construction.
     */
    private var extraPhoneNumber by PropertyDelegates.notNull<String>()
    private var extraDriverName by PropertyDelegates.notNull<String>()
    private var extraOrderId by PropertyDelegates.notNull<String>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CallDriverDialogBinding {
        return CallDriverDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        setupClickListeners()
    }

    private fun readArguments() {
        // requireNotNull throws IllegalArgumentException if any argument is absent, for example
        // when the fragment was built without newInstance.
        extraPhoneNumber = requireNotNull(arguments?.getString(PHONE_NUMBER))
        extraDriverName = requireNotNull(arguments?.getString(DRIVER_NAME))
        extraOrderId = requireNotNull(arguments?.getString(ORDER_ID))
    }

    private fun setupClickListeners() {
        // Method references are accepted here because each handler takes a single View, matching
        // View.OnClickListener.
        binding.whatsappCard.setOnClickListener(::onDriverClick)
        binding.callCard.setOnClickListener(::onPhoneClick)
    }

    private fun onDriverClick(view: View) {
        showDriverDialog()
    }

    private fun onPhoneClick(view: View) {
        dialPhone()
    }

    private fun showDriverDialog() {
        // WhatsApp gets the number with its plus stripped, while dialPhone passes the number
        // unchanged. The message template is filled with the driver name and then the order id, in
        // that order.
        requireAppCompatActivity().sendWhatsAppMessage(
            phoneNumber = extraPhoneNumber.stripPlusFromPhone(),
            message = getString(
                R.string.untranslatable_template_whatsapp_gosend_driver,
                extraDriverName,
                extraOrderId
            )
        )
    }

    private fun dialPhone() {
        requireAppCompatActivity().dialPhone(extraPhoneNumber)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val PHONE_NUMBER = "phoneNumber"
        private const val DRIVER_NAME = "DRIVER_NAME"
        private const val ORDER_ID = "ORDER_ID"

        /**
         * The only place shown that supplies the three argument keys readArguments requires.
         */
        fun newInstance(phoneNumber: String, driverName: String, orderId: String) =
            DriverContactFragment().apply {
                arguments = bundleOf(
                    PHONE_NUMBER to phoneNumber,
                    DRIVER_NAME to driverName,
                    ORDER_ID to orderId
                )
            }
    }
}
