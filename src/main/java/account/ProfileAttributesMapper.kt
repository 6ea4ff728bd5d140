/*
 * Turns a user profile into a Firestore field map. The server timestamp and platform name are
 * always set. Every other profile field is added only when it passes the non-blank check, so empty
 * fields are left out of the map rather than written as blanks.
 */
package account

import com.google.firebase.firestore.FieldValue
import com.cymero.mobile.domain.account.entity.UserProfileEntity
import com.cymero.mobile.utils.NonBlankChecker
import request.RequestMapper

object ProfileAttributesMapper : RequestMapper<UserProfileEntity, Map<String, Any?>>() {
    override fun doMap(oldItem: UserProfileEntity): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        // Firestore resolves this to the server's time when the write is applied, not the device
        // clock.
        map["LUP"] = FieldValue.serverTimestamp()
        map["Platform"] = "Android"

        // A birth date of zero is treated as unset and skipped.
        if (oldItem.birthDate != 0L) {
            map["BirthDate"] = oldItem.birthDate
        }

        if (NonBlankChecker.isNonBlank(oldItem.danaPublicID)) {
            map["DanaPublicID"] = oldItem.danaPublicID
        }

        if (NonBlankChecker.isNonBlank(oldItem.email)) {
            map["Email"] = oldItem.email
        }

        if (NonBlankChecker.isNonBlank(oldItem.fullName)) {
            map["FullName"] = oldItem.fullName
        }

        if (NonBlankChecker.isNonBlank(oldItem.gender)) {
            map["Gender"] = oldItem.gender
        }

        if (NonBlankChecker.isNonBlank(oldItem.language)) {
            map["Language"] = oldItem.language
        }

        if (NonBlankChecker.isNonBlank(oldItem.photoUrl)) {
            map["PhotoURL"] = oldItem.photoUrl
        }

        if (NonBlankChecker.isNonBlank(oldItem.pushToken)) {
            map["PushToken"] = oldItem.pushToken
        }

        return map
    }
}
