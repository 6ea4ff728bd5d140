/*
 * Takes the UserProfileEntity stored under USER_PROFILE and saves it through the repository,
 * returning its Boolean.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.account.entity.UserProfileEntity
import io.reactivex.Single

class UpdateProfileUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        // The cast throws in build if the entry is missing or of another type.
        val profile = data["USER_PROFILE"] as UserProfileEntity

        return accountRepository.saveUserProfile(profile)
    }
}
