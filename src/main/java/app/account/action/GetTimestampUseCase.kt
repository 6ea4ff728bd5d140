package app.account.action

import app.account.AccountRepository
import app.usecase.base.ObservableUseCase
import gf.n_2

class GetTimestampUseCase(private val accountRepository: AccountRepository) :
    ObservableUseCase<Long>() {

    /**
     * Emits Long values from observeUserId; data is ignored.
     */
    override fun build(data: Map<String, Any?>): n_2<Long> =
        accountRepository.observeUserId()
}
