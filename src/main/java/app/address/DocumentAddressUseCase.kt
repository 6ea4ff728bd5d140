/*
 * Asks the repository to remove the address whose id arrives under DOCUMENT_ID, emitting its
 * Boolean result.
 */
package app.address

import address.AddressRepository
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class DocumentAddressUseCase(private val repository: AddressRepository) :
    SingleUseCase<Boolean>() {

    override fun build(data: Map<String, Any?>): Single<Boolean> {
        val documentId = data["DOCUMENT_ID"] as String
        return repository.removeAddress(documentId)
    }
}
