package app.account.action

import android.net.Uri
import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import gf.u_2

class GetProfileImageUriUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Uri>() {

    /**
     * Ignores data; the Uri comes directly from getPhotoUri.
     */
    override fun build(data: Map<String, Any?>): u_2<Uri> =
        accountRepository.getPhotoUri()
}
