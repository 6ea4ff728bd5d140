/*
 * Reads the Uri under USER_IMAGE_URI and passes it to the repository's uploadPhoto, returning its
 * Boolean; a missing or non-Uri entry makes the cast throw.
 */
package app.account.action

import android.net.Uri
import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class UploadProfileImageUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        val uri = data["USER_IMAGE_URI"] as Uri

        return accountRepository.uploadPhoto(uri)
    }
}
