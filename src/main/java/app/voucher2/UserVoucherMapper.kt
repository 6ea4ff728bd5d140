/*
 * Builds a new list with one UserVoucherEntity per element of the response's data, in order,
 * replacing null names and images with empty strings and copying each reward menu.
 */
package app.voucher2

import com.cymero.mobile.data.voucher.entity.UserVouchersResponse
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import com.cymero.mobile.domain.voucher.entity.UserVoucherEntity
import com.cymero.mobile.utils.TimeUtils
import request.RequestMapper

object UserVoucherMapper : RequestMapper<UserVouchersResponse, ArrayList<UserVoucherEntity>>() {
    override fun doMap(oldItem: UserVouchersResponse): ArrayList<UserVoucherEntity> {
        val list = ArrayList<UserVoucherEntity>()
        oldItem.data.forEach {
            // name and nameID both take voucherNameID and image fills skuImage too; reward menu
            // string fields pass through templates, so a null one becomes the text "null", not
            // empty.
            val entity = UserVoucherEntity(
                    it.voucherUserId ?: "",
                skuImage = it.image ?: "",
                description = null,
                    nameID = it.voucherNameID?:"",
                    nameEN = it.voucherNameEN ?: "",
                image = it.image ?: "",
                name = it.voucherNameID ?: "",
                isCombine = it.isCombine,
                promotionId = it.promotionId,
                rewardMenu = it.rewardMenu.map { rewardMenu ->
                    RewardMenuEntity(
                            "${rewardMenu.code}",
                            "${rewardMenu.name}",
                            "${rewardMenu.label}",
                            "${rewardMenu.description}",
                        imageURL = "${rewardMenu.imageURL}",
                        thumbnailURL = "${rewardMenu.thumbnailURL}",
                        menuGroupCode = "${rewardMenu.menuGroupCode}",
                        items = rewardMenu.items)
                }
            )
            // expiredDay is set to TimeUtils.daysBetween of the expiry only when it is non-empty;
            // otherwise it keeps the entity's default.
            if (!it.expireTime.isNullOrEmpty()) {
                it.expireTime?.let{ eTime ->
                entity.expiredDay = TimeUtils.daysBetween(eTime)
                }
            }
            list.add(entity)
        }
        return list
    }
}
