/*
 * Builds display VoucherModel items from user voucher entities, one for each input in the same
 * order.
 */
package app.mapper

import com.cymero.mobile.domain.voucher.entity.UserVoucherEntity
import com.cymero.mobile.domain.voucher.entity.VoucherModel

object VoucherMapper {
    fun toVoucherModels(data: ArrayList<UserVoucherEntity>, language: String): List<VoucherModel> {
        val items = data.map { item ->
            VoucherModel(
                voucherUserId = item.voucherUserID,
                name = if (language == "in") {
                    item.nameID
                } else {
                    item.nameEN
                },
                imageUrl = item.image,
                description = item.description.toString(),
                expiryDays = item.expiredDay
            )
        }
        return items.toList()
    }
}
