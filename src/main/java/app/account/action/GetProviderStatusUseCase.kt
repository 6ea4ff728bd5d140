/*
 * Asks the repository for the preferences of one sign-in provider id, picked by which key the data
 * map holds.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class GetProviderStatusUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<Map<String, Boolean>>() {

    override fun build(data: Map<String, Any?>): Single<Map<String, Boolean>> {
        // Only the key's presence counts, its value is ignored; a map without google.com, even an
        // empty one, asks for facebook.com.
        return if (data.containsKey("google.com")) {
            accountRepository.getPreferences("google.com")
        } else {
            accountRepository.getPreferences("facebook.com")
        }
    }
}
