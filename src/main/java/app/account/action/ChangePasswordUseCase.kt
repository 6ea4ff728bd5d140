/*
 * Changes the password through the repository, using the authorization token, new password and old
 * password read from the data map.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.data.account.entity.ChangePasswordResponse
import io.reactivex.Single

class ChangePasswordUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<ChangePasswordResponse>() {

    override fun build(data: Map<String, Any?>): Single<ChangePasswordResponse> {

        // Each cast throws when build runs if its key is missing or holds a non-String, so no
        // Single is returned then.
        val userToken = data["Authorization"] as String
        val newPassword = data["NEW_PASSWORD"] as String
        val oldPassword = data["OLD_PASSWORD"] as String

        // The repository takes the old password before the new one, the reverse of the order the
        // keys are read.
        return accountRepository.changePassword(userToken, oldPassword, newPassword)
    }
}
