/*
 * Maps a stored user record into a base data entity by creating a default entity and copying each
 * field across one by one, lup included. Any entity fields not assigned here keep their defaults.
 */
package account

import com.cymero.mobile.data.account.entity.UserCollection
import com.cymero.mobile.domain.account.entity.UserBaseDataEntity
import request.RequestMapper

object UserBaseDataMapper : RequestMapper<UserCollection, UserBaseDataEntity>() {
    override fun doMap(oldItem: UserCollection): UserBaseDataEntity {
        return UserBaseDataEntity().apply {
            firstLogin = oldItem.firstLogin
            phone = oldItem.phone
            userMerchantId = oldItem.userMerchantId
            isActive = oldItem.isActive
            lup = oldItem.lup
            registeredDate = oldItem.registeredDate
        }
    }
}
