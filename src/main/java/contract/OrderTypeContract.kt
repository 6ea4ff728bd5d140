package contract

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity
import com.cymero.mobile.presentation.common.OperationResult
import com.cymero.mobile.presentation.ordertype.SelectOrderTypeActivity

/**
 * Contract for picking an order type on [SelectOrderTypeActivity]; the screen closes on the pick and
 * hands the chosen entity back.
 */
class OrderTypeContract : ActivityResultContract<OrderTypeContract.Input, OperationResult<OrderTypeEntity>>() {

    data class Input(
        val outletCode: String,
        val isFromCart: Boolean,
        val showCancelButton: Boolean
    )

    override fun createIntent(context: Context, input: Input) =
        Intent(context, SelectOrderTypeActivity::class.java).apply {
            putExtra("OUTLET_CODE", input.outletCode)
            putExtra("FINISH_ON_SELECT", true)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): OperationResult<OrderTypeEntity> =
        parseOrderTypeResult(resultCode, intent)
}

/**
 * Success only for RESULT_OK with an "orderType" entity; anything else is Cancelled.
 */
internal fun parseOrderTypeResult(resultCode: Int, intent: Intent?): OperationResult<OrderTypeEntity> {
    val orderType = intent?.getSerializableExtra("orderType") as? OrderTypeEntity
    return if (resultCode == RESULT_OK && orderType != null) {
        OperationResult.Success(orderType)
    } else {
        OperationResult.Cancelled()
    }
}
