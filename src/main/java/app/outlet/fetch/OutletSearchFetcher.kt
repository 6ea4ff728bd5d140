/*
 * Use case that runs an outlet text search, passing the token and query from its parameter map to
 * the repository.
 */
package app.outlet.fetch

import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.store.entity.OutletEntity
import domain.outlet.OutletRepository
import io.reactivex.Single

class OutletSearchFetcher(private val repository: OutletRepository) :
    SingleUseCase<List<OutletEntity>>() {
    override fun build(data: Map<String, Any?>): Single<List<OutletEntity>> {
        val token = data.get("REQUEST_TOKEN") as String
        // This key is "query" in lowercase, unlike the uppercase REQUEST_ keys, and a missing
        // value makes the cast throw.
        val query = data.get("query") as String
        return repository.searchOutlets(token, query)
    }
}
