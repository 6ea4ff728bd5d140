/*
 * Ignores the data map and returns the Uri Single from the repository's getPhotoUri unchanged.
 */
package app.account.action

import android.net.Uri
import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class GetProfileImageUriUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Uri>() {

    override fun build(data: Map<String, Any?>): Single<Uri> =
        accountRepository.getPhotoUri()
}
