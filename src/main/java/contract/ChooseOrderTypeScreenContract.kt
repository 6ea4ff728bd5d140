package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity
import com.cymero.mobile.presentation.common.OperationResult
import com.cymero.mobile.presentation.ordertype.SelectOrderTypeActivity

/**
 * Contract for choosing another order type for an outlet on [SelectOrderTypeActivity]. Without
 * catering the screen shows only the fixed delivery and pick-up groups; with it, the outlet's own
 * list.
 */
class ChooseOrderTypeScreenContract :
    ActivityResultContract<ChooseOrderTypeScreenContract.Input, OperationResult<OrderTypeEntity>>() {

    data class Input(
        val outletCode: String,
        val showCatering: Boolean
    )

    override fun createIntent(context: Context, input: Input) =
        Intent(context, SelectOrderTypeActivity::class.java).apply {
            putExtra("OUTLET_CODE", input.outletCode)
            putExtra("SHOW_ALL", !input.showCatering)
            putExtra("SHOW_ORDER_TYPE_GROUP_ONLY", !input.showCatering)
            putExtra("FINISH_ON_SELECT", true)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): OperationResult<OrderTypeEntity> =
        parseOrderTypeResult(resultCode, intent)
}
