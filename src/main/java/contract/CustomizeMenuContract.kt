package contract

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.cymero.mobile.presentation.common.OperationResult
import com.cymero.mobile.presentation.order.menu.CustomizeMenuActivity

/**
 * Contract for launching [CustomizeMenuActivity] and returning the id of the cart menu it saved.
 */
class CustomizeMenuContract : ActivityResultContract<CustomizeMenuActivity.Extras, OperationResult<Long>>() {

    /**
     * The screen reads its whole input from the "extras" entry.
     */
    override fun createIntent(context: Context, input: CustomizeMenuActivity.Extras) =
        Intent(context, CustomizeMenuActivity::class.java).apply {
            putExtra("extras", input)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): OperationResult<Long> =
        when (resultCode) {
            // A result counts as success only with RESULT_OK and a menu id; a missing intent or
            // id also gives Cancelled.
            RESULT_OK -> intent?.takeIf { it.hasExtra("MENU_ID") }
                ?.let { OperationResult.Success(it.getLongExtra("MENU_ID", CustomizeMenuActivity.Extras.UNSET_MENU_ID)) }
                ?: OperationResult.Cancelled()
            else -> OperationResult.Cancelled()
        }
}
