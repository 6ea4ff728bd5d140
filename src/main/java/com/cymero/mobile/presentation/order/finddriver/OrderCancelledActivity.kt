/*
 * Shows the order-cancelled screen, which can be left by back, by the close icon, or by the
 * see-details button. The header nav is hidden, and the status bar is made translucent before
 * setupWindow runs. The click listeners for both buttons are attached only inside
 * showLoadingAnimation. See details opens OrderDetailsActivity with this screen's order id only
 * when the intent says it came from the find-driver flow. In every case this screen then closes
 * through onBackPressed, so it always gets the slide-out exit.
 */
package com.cymero.mobile.presentation.order.finddriver

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.cymero.mobile.R
import com.cymero.mobile.extension.slideOutBottom
import com.cymero.mobile.extension.getOpenFrom
import com.cymero.mobile.extension.getOrderId
import com.cymero.mobile.extension.putOrderId
import com.cymero.mobile.extension.setupWindow
import com.cymero.mobile.presentation.order.detail.OrderDetailsActivity

class OrderCancelledActivity : OrderCancelledActivityBase() {

    override fun getLayoutId(): Int {
        return R.layout.activity_order_cancelled
    }

    override fun showLoadingAnimation() {
        super.showLoadingAnimation()

        (findViewById<FrameLayout>(R.id.flHeaderNav)).visibility = View.GONE
        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setupWindow()

        (findViewById<ImageView>(R.id.ivClose)).setOnClickListener(this)
        (findViewById<MaterialButton>(R.id.btnSeeDetails)).setOnClickListener(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        slideOutBottom()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.btnSeeDetails -> {
                if (intent.getOpenFrom() == "OPEN_FROM_FIND_DRIVER") {
                    // This local intent shadows the activity's own intent, so the order id is read
                    // through this.intent.
                    val intent = Intent(this, OrderDetailsActivity::class.java)
                    intent.putOrderId(this.intent.getOrderId())
                    startActivity(intent)
                }
                onBackPressed()
            }

            R.id.ivClose -> onBackPressed()
        }
    }
}
