/*
 * Fetches every stored address through the repository, ignoring the parameter map entirely.
 */
package app.address

import address.AddressRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.data.account.entity.AddressCollection
import io.reactivex.Single

class AddressListUseCase(private val repository: AddressRepository) :
    SingleUseCase<List<AddressCollection>>() {

    /**
     * The data map is unused, so callers may pass an empty map.
     */
    override fun build(data: Map<String, Any?>): Single<List<AddressCollection>> {
        return repository.getAddresses()
    }
}
