package app.mapper

import com.cymero.mobile.domain.voucher.entity.UserVoucherEntity
import com.cymero.mobile.domain.voucher.entity.VoucherModel

object VoucherMapper {
    /**
     * Exactly "in" picks nameID; any other language code gets nameEN. Items keep their input
     * order.
     */
    fun toVoucherModels(data: ArrayList<UserVoucherEntity>, language: String): List<VoucherModel> {
        val items = data.map { item ->
            VoucherModel(
                UserVoucherID = item.voucherUserID,
                Name = if (language == "in") {
                    item.nameID
                } else {
                    item.nameEN
                },
                Image = item.image,
                description = item.description.toString(),
                CposDescriptionID = item.expiredDay
            )
        }
        return items.toList()
    }
}
