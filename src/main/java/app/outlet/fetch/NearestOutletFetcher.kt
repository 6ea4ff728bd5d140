/*
 * Use case that reads a token and a NearestOutletRequest from its parameter map and returns the
 * repository's nearest-outlet Single unchanged.
 */
package app.outlet.fetch

import app.usecase.base.SingleUseCase
import com.cymero.mobile.data.store.entity.NearestOutletRequest
import com.cymero.mobile.domain.store.entity.OutletsEntity
import domain.outlet.OutletRepository
import io.reactivex.Single

class NearestOutletFetcher(private val repository: OutletRepository) :
    SingleUseCase<OutletsEntity>() {
    override fun build(data: Map<String, Any?>): Single<OutletsEntity> {
        // Both keys must be present with these exact types, because a null or mistyped value makes
        // the cast throw inside build.
        val token = data.get("REQUEST_TOKEN") as String
        val request =
            data.get("REQUEST_BODY") as NearestOutletRequest
        return repository.fetchNearestOutlets(token, request)
    }
}
