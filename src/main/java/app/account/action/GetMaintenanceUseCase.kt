/*
 * Ignores the data map and returns one MaintenanceEntity from the repository's getMaintenance;
 * ObserveMaintenanceUseCase gives the streaming form instead.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.register.entity.MaintenanceEntity
import io.reactivex.Single

class GetMaintenanceUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<MaintenanceEntity>() {

    override fun build(data: Map<String, Any?>): Single<MaintenanceEntity> =
        accountRepository.getMaintenance()
}
