/*
 * Lists each voucher-claim or QR outcome as a singleton object holding one drawable and two string
 * resource ids for the result dialog. The class is Serializable so that a result can travel in a
 * fragment's arguments Bundle.
 */
package app.dorlaza

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cymero.mobile.R
import java.io.Serializable

/**
 * Subtypes differ only in these ids. SuccessResult and CrmResult share vector_success, and the
 * three voucher failures share vector_voucher.
 */
sealed class DorlaZaResult(
    @DrawableRes val image:Int,
    @StringRes val title:Int,
    @StringRes val description: Int
): Serializable {

    /**
     * An object read back from a Bundle may be a separate instance, so matching with is is more
     * dependable than ===.
     */
    object SuccessResult : DorlaZaResult(
        image = R.drawable.vector_success,
        title = R.string.title_claim_voucher_success,
        description = R.string.description_claim_voucher_success
    )

    object CrmResult : DorlaZaResult(
        image = R.drawable.vector_success,
        title = R.string.title_claim_voucher_crm,
        description = R.string.description_claim_voucher_crm
    )

    object AlreadyScannedResult : DorlaZaResult(
        image = R.drawable.vector_voucher,
        title = R.string.title_claim_voucher_already_scanned,
        description = R.string.description_claim_voucher_already_scanned
    )

    object SetupNotFoundResult : DorlaZaResult(
        image = R.drawable.vector_voucher,
        title = R.string.title_claim_voucher_setup_not_found,
        description = R.string.description_claim_voucher_setup_not_found
    )

    object ExpiredResult : DorlaZaResult(
        image = R.drawable.vector_voucher,
        title = R.string.title_claim_voucher_expired,
        description = R.string.description_claim_voucher_expired
    )

    object InvalidQrResult : DorlaZaResult(
        image = R.drawable.vector_qr_invalid,
        title = R.string.title_qr_code_not_valid,
        description = R.string.description_qr_code_not_valid
    )

}
