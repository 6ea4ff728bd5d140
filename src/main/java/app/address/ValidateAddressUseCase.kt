/*
 * Hands the ADDRESS entry to the repository's saveAddress and emits the Boolean it returns.
 */
package app.address

import address.AddressRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.data.account.entity.AddressCollection
import io.reactivex.Single

class ValidateAddressUseCase(private val repository: AddressRepository) :
    SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        // Throws if ADDRESS is absent or another type.
        val address = data["ADDRESS"] as AddressCollection
        return repository.saveAddress(address)
    }
}
