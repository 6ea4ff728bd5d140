/*
 * Ignores the data map and streams each MaintenanceEntity from observeMaintenance, the continuous
 * counterpart of GetMaintenanceUseCase's single read.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.ObservableUseCase
import com.cymero.mobile.domain.register.entity.MaintenanceEntity
import io.reactivex.Observable

class ObserveMaintenanceUseCase(private val accountRepository: AccountRepository) :
    ObservableUseCase<MaintenanceEntity>() {

    override fun build(data: Map<String, Any?>): Observable<MaintenanceEntity> =
        accountRepository.observeMaintenance()
}
