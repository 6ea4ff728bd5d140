/*
 * Use case that fetches one store's details by passing a token and a GetStoreRequest, taken from
 * its parameter map, to the repository.
 */
package app.outlet.fetch

import app.usecase.base.SingleUseCase
import com.cymero.mobile.data.store.entity.GetStoreRequest
import com.cymero.mobile.domain.store.entity.OutletEntity
import domain.outlet.OutletRepository
import io.reactivex.Single

class StoreDetailFetcher(private val repository: OutletRepository) :
    SingleUseCase<OutletEntity>() {
    override fun build(data: Map<String, Any?>): Single<OutletEntity> {
        // A missing or wrongly typed entry for either key throws a cast exception inside build.
        val token = data.get("REQUEST_TOKEN") as String
        val request =
            data.get("REQUEST_BODY") as GetStoreRequest
        return repository.fetchStore(token, request)
    }
}
