/*
 * Outlet lookup contract. Every call takes a token plus a request object or a query string and
 * returns a Single that gives one result or an error. The fetchers in app.outlet.fetch pass their
 * map entries straight through to it.
 */
package domain.outlet

import com.cymero.mobile.data.store.entity.GetStoreRequest
import com.cymero.mobile.data.store.entity.NearestOutletRequest
import com.cymero.mobile.domain.store.entity.OutletEntity
import com.cymero.mobile.domain.store.entity.OutletsEntity
import io.reactivex.Single

interface OutletRepository {
    fun fetchNearestOutlets(
        token: String,
        request: NearestOutletRequest
    ): Single<OutletsEntity>

    fun searchOutlets(token: String, query: String): Single<List<OutletEntity>>
    fun fetchStore(token: String, request: GetStoreRequest): Single<OutletEntity>
}
