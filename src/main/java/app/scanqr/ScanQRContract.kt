/*
 * Connects ScanQRActivity to the Activity Result API: createIntent packs a ScanInput into intent
 * extras, and parseResult turns the returned code and intent into an OperationResult.
 */
package app.scanqr

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.cymero.mobile.presentation.common.OperationResult
import com.cymero.mobile.presentation.home.qr.ScanQRActivity

class ScanQRContract : ActivityResultContract<ScanQRActivity.ScanInput, OperationResult<ScanQRActivity.ScanResult>>(){
    /**
     * Each ScanInput field travels under its own extra key, so the receiving activity must read
     * the same names.
     */
    override fun createIntent(context: Context, input: ScanQRActivity.ScanInput): Intent {
        return Intent(context, ScanQRActivity::class.java).apply {
            putExtra("SCAN_TYPE", input.scanType)
            putExtra("orderType", input.selectedOrderType)
            putExtra("VALUE_QR", input.qr)
            putExtra("VALUE_TABLE_ID", input.tableId)
            putExtra("VALUE_STORE_ID", input.storeId)
        }
    }

    /**
     * Any result code other than RESULT_OK, including a back press, becomes Cancelled.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): OperationResult<ScanQRActivity.ScanResult> {
        return when {
            resultCode == Activity.RESULT_OK -> {
                // On RESULT_OK, a missing intent or an extra that is not a ScanResult makes
                // requireNotNull throw IllegalArgumentException instead of yielding Cancelled.
                val result = requireNotNull(intent?.getSerializableExtra("SCAN_QR_RESULT") as? ScanQRActivity.ScanResult)
                OperationResult.Success(result)
            }
            else -> OperationResult.Cancelled()
        }
    }
}
