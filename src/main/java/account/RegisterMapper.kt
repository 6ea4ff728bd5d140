/*
 * Copies the user merchant id, DANA public id and custom token from a register response's data
 * into a register entity. The arguments are positional, so their order must match the entity
 * constructor.
 */
package account

import com.cymero.mobile.data.register.entity.RegisterResponse
import com.cymero.mobile.domain.register.entity.RegisterEntity
import request.RequestMapper

object RegisterMapper : RequestMapper<RegisterResponse, RegisterEntity>() {
    override fun doMap(oldItem: RegisterResponse): RegisterEntity {
        return RegisterEntity(
            oldItem.data.userMerchantID,
            oldItem.data.danaPublicID,
            oldItem.data.customToken
        )
    }
}
