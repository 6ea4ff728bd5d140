/*
 * Shows a customer service screen with call, WhatsApp and e-mail cards whose visibility and text
 * come from a config held by the view model. After the base showLoadingAnimation runs, the
 * override hides the header nav, wires a debounced close button and binds the cards. Each card's
 * click handler reads the number or address back from that card's text view, so the shown value is
 * what gets dialed, opened in WhatsApp or mailed.
 */
package com.cymero.mobile.presentation.profile

import android.os.SystemClock
import android.view.View
import androidx.activity.viewModels
import com.cymero.mobile.R
import com.cymero.mobile.extension.dialPhone
import com.cymero.mobile.extension.openWhatsAppOrDial
import com.cymero.mobile.extension.sendEmail
import com.cymero.mobile.extension.stripPlusFromPhone
import kotlinx.android.synthetic.main.activity_customer_service.*

/**
 * Shows the customer service contact channels: call, WhatsApp and e-mail.
 */
class CustomerServiceActivity :
        CustomerServiceBaseActivity<CustomerServiceViewModel>() {

    // The viewModels() delegate is local here, but it resolves through the activity's
    // ViewModelStore, so repeated calls return the same activity-scoped instance.
    override fun createViewModel(): CustomerServiceViewModel {
        val customerServiceViewModel: CustomerServiceViewModel by viewModels()
        return customerServiceViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_service
    }

    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        setupViews()
    }

    private fun setupViews() {
        setupHeader()
        bindContactCards()
    }

    private fun bindContactCards() {
        // A null config leaves every card visible, since null != false, and skips the text fill
        // below, so the value views keep whatever the layout supplies.
        val config = viewModel.getConfig()

        // A card is hidden only when the config disables its channel
        card_call.visibility = if (config?.callCenter?.status != false) View.VISIBLE else View.GONE
        card_whatsapp.visibility = if (config?.whatsapp?.status != false) View.VISIBLE else View.GONE
        card_email.visibility = if (config?.email?.status != false) View.VISIBLE else View.GONE

        // Fill in the configured contact values
        config?.let {
            text_value_call.text = it.callCenter.value
            text_value_whatsapp.text = it.whatsapp.value
            text_value_email.text = it.email.value
        }

        // Each handler receives this activity and the clicked card; the card view goes unused, and
        // only the text views filled above are read.
        card_call.setOnClickListener { callCustomerService(this, it) }
        card_whatsapp.setOnClickListener { openWhatsapp(this, it) }
        card_email.setOnClickListener { sendEmailFromCard(this, it) }
    }

    private fun setupHeader() {
        flHeaderNav.visibility = View.GONE

        // Ignores clicks that follow the previous one within a second
        button_close.setOnClickListener(object : View.OnClickListener {
            private var lastClick = 0L
            override fun onClick(v: View) {
                val now = SystemClock.elapsedRealtime()
                // Example: a click at 5000 ms finishes and stores 5000; a second click at 5600 ms
                // gives 600 < 1000 and returns without calling finish again.
                if (now - lastClick < 1000) return
                finish()
                lastClick = SystemClock.elapsedRealtime()
            }
        })
    }

    private fun callCustomerService(activity: CustomerServiceActivity, view: View) {
        val phoneNumber = activity.text_value_call.text.toString()
        activity.dialPhone(phoneNumber)
    }

    private fun openWhatsapp(activity: CustomerServiceActivity, view: View) {
        val phoneNumber = activity.text_value_whatsapp.text.toString().stripPlusFromPhone()
        activity.openWhatsAppOrDial(phoneNumber, "")
    }

    private fun sendEmailFromCard(activity: CustomerServiceActivity, view: View) {
        activity.sendEmail(activity.text_value_email.text.toString())
    }
}
