/*
 * Uploads a receipt image for an order: the String under "ORDER_ID" and the Uri under "IMAGE_URI"
 * go to OrderApi.uploadReceipt.
 */
package order.usecase

import android.net.Uri
import app.order.OrderApi
import app.usecase.base.SingleUseCase
import io.reactivex.Single

class UploadOrderImageUseCase(private val repository: OrderApi) : SingleUseCase<String>() {

    override fun build(data: Map<String, Any?>): Single<String> {
        val orderId = data["ORDER_ID"] as String
        val receiptImage = data["IMAGE_URI"] as Uri
        return repository.uploadReceipt(orderId, receiptImage)
    }
}
