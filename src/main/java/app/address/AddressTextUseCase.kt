/*
 * Maps one address to a String via the repository's getAddressKey.
 */
package app.address

import address.AddressRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.data.account.entity.AddressCollection
import io.reactivex.Single

class AddressTextUseCase(private val repository: AddressRepository) :
    SingleUseCase<String>() {

    override fun build(data: Map<String, Any?>): Single<String> {
        // ADDRESS must hold an AddressCollection, else the cast throws from build before any
        // Single exists.
        val address = data["ADDRESS"] as AddressCollection
        return repository.getAddressKey(address)
    }
}
