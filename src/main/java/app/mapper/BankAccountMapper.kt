/*
 * Turns a result-wrapped list of bank payment responses into domain bank account entities, copying
 * name, image and account number for each entry in the same order.
 */
package app.mapper

import com.cymero.mobile.data.common.base.ResponseWithResult
import com.cymero.mobile.data.order.entity.GetBankPaymentListResponse
import com.cymero.mobile.domain.order.entity.BankAccountInformationEntity
import request.RequestMapper

object BankAccountMapper : RequestMapper<ResponseWithResult<List<GetBankPaymentListResponse>>, List<BankAccountInformationEntity>>() {
    override fun doMap(oldItem: ResponseWithResult<List<GetBankPaymentListResponse>>): List<BankAccountInformationEntity> {
        // The result list is presized to the input count, and an empty data list gives an empty
        // result.
        val newItemBank = ArrayList<BankAccountInformationEntity>(oldItem.data.size)
        oldItem.data.forEach { item ->
            val itemBank = BankAccountInformationEntity(item.name, item.image, item.accountNumber
            )
            newItemBank.add(itemBank)
        }

        return newItemBank
    }
}
