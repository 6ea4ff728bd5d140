/*
 * Builds a profile entity from a stored profile document. It passes email, birth date, name,
 * gender, DANA public id and photo URL by position, and the session and campaign fields by name.
 */
package account

import com.cymero.mobile.data.account.entity.ProfileCollection
import com.cymero.mobile.domain.account.entity.UserProfileEntity
import request.RequestMapper

object UserProfileMapper : RequestMapper<ProfileCollection, UserProfileEntity>() {
    override fun doMap(oldItem: ProfileCollection): UserProfileEntity {
        return UserProfileEntity(
            oldItem.email,
            oldItem.birthDate,
            oldItem.fullName,
            oldItem.gender,
            oldItem.danaPublicID,
            oldItem.photoUrl,
            kfcSession = oldItem.kfcSession,
            campaignName = oldItem.campaignName
        )
    }
}
