/*
 * Launches SelectVoucherActivity with a promotion id, the user's vouchers and the selected instant
 * reward, then turns its reply into an OperationResult. An OK result must carry a Result under
 * SELECT_VOUCHER_CONTRACT_RESULT; every other result code is treated as cancellation.
 */
package app.voucher3

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.cymero.mobile.extension.putPromotionId
import com.cymero.mobile.extension.putSelectedInstantRewardMenu
import com.cymero.mobile.extension.putUserVouchers
import com.cymero.mobile.presentation.common.OperationResult
import com.cymero.mobile.presentation.voucher.SelectVoucherActivity
import com.cymero.mobile.presentation.voucher.SelectVoucherActivity.ContractInput
import com.cymero.mobile.presentation.voucher.SelectVoucherActivity.Result

class SelectVoucherContract : ActivityResultContract<ContractInput, OperationResult<Result>>() {

    override fun createIntent(context: Context, input: ContractInput): Intent {
        return Intent(context, SelectVoucherActivity::class.java).apply {
            putPromotionId(input.promotionId)
            putUserVouchers(input.vouchers)
            putSelectedInstantRewardMenu(input.selectedInstantReward)
        }
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): OperationResult<Result> = when (resultCode) {
        // If the intent is null, or the extra is absent or not a Result, the as? cast yields null
        // and this throws IllegalArgumentException instead of returning Success.
        Activity.RESULT_OK -> OperationResult.Success(
            intent?.getSerializableExtra("SELECT_VOUCHER_CONTRACT_RESULT") as? Result
                ?: throw IllegalArgumentException("Required value was null.")
        )
        else -> OperationResult.Cancelled()
    }
}
