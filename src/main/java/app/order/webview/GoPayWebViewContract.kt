/*
 * Launches the GoPay web view activity through the Activity Result API and turns its reply into an
 * OperationResult. createIntent writes the input's type, URL and order id into intent extras.
 * parseResult reads a GoPayWebViewResult back out of the returned intent.
 */
package app.order.webview

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.cymero.mobile.extension.getGoPayWebViewResult
import com.cymero.mobile.extension.putGoPayWebViewType
import com.cymero.mobile.extension.putOrderIdValue
import com.cymero.mobile.extension.putUrl
import com.cymero.mobile.presentation.common.OperationResult
import com.cymero.mobile.presentation.order.webview.GoPayWebViewActivity
import com.cymero.mobile.presentation.order.webview.entity.GoPayWebViewResult

/**
 * Contract for launching [GoPayWebViewActivity] and returning its result.
 */
class GoPayWebViewContract : ActivityResultContract<GoPayWebViewActivity.ContractInput, OperationResult<GoPayWebViewResult>>() {

    override fun createIntent(context: Context, input: GoPayWebViewActivity.ContractInput) =
        Intent(context, GoPayWebViewActivity::class.java).apply {
            putGoPayWebViewType(input.type)
            putUrl(input.url)
            putOrderIdValue(input.orderId)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): OperationResult<GoPayWebViewResult> {
        return when (resultCode) {
            // If the intent is missing or yields null, the elvis returns Cancelled from
            // parseResult, so Success never wraps null. Any other result code also maps to
            // Cancelled.
            RESULT_OK -> OperationResult.Success(intent?.getGoPayWebViewResult() ?: return OperationResult.Cancelled())
            else -> OperationResult.Cancelled()
        }
    }
}
