/*
 * Shows the result screen after a voucher redemption. The points spent come from the launching
 * intent, and the remaining balance arrives later through the view model's balance LiveData. Setup
 * runs from showLoadingAnimation, which also starts the balance request, while observeViewModel
 * binds the remaining-points label. Both the back key and the close icon lead to the home screen
 * rather than back down the stack.
 */
package com.cymero.mobile.presentation.voucher.success

import android.view.View
import androidx.activity.viewModels
import com.cymero.mobile.R
import com.cymero.mobile.extension.formatInteger
import com.cymero.mobile.extension.getVoucherPoints
import com.cymero.mobile.extension.makeGone
import com.cymero.mobile.extension.makeVisible
import com.cymero.mobile.extension.openHome
import com.cymero.mobile.extension.putOpenFrom
import com.cymero.mobile.presentation.common.base.BaseErrorHandlerActivity
import com.cymero.mobile.presentation.common.base.NonNullObserver
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_redeem_sucess.*

@AndroidEntryPoint
class RedeemSuccessActivity : Hilt_RedeemSuccessActivity<RedeemSuccessActivityViewModel>() {
    private var points = 0L

    override fun createViewModel(): RedeemSuccessActivityViewModel {
        val model by viewModels<RedeemSuccessActivityViewModel>()
        return model
    }

    override fun showLoadingAnimation() {
        super.showLoadingAnimation()
        setupToolbar()
        // The balance is requested before the points label is filled. The remaining-points label
        // stays unset until the observer receives a value, and that value is 0 when the request
        // fails.
        viewModel.loadBalance()
        points = intent.getVoucherPoints()
        tvPoints.text = getString(
            R.string.general_voucher_success_points,
            points.formatInteger()
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.balance.observe(this, NonNullObserver { balance ->
            tvRemainingPointsValue.text = getString(
                R.string.general_voucher_success_points,
                balance.formatInteger()
            )
        })
    }

    // Never returns to the previous screen: the current intent is tagged as coming from this
    // screen and reused to open home.
    override fun onBackPressed() {
        intent.putOpenFrom("OPEN_FROM_REDEEM_SUCCESS")
        openHome(intent)
    }

    private fun setupToolbar() {
        ivNavBack.makeGone()
        ivNavClose.makeVisible()
        tvHeaderNav.text = getString(R.string.general_voucher_success_headernav)
        ivNavClose.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.ivNavClose) {
            onBackPressed()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_redeem_sucess
}
