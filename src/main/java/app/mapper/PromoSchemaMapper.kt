/*
 * Converts a promo schema response into a PromoSchemaEntity. When data is null, the
 * default-constructed entity is returned as is.
 */
package app.mapper

import com.cymero.mobile.data.order.entity.PromoSchemaResponse
import com.cymero.mobile.domain.order.entity.PromoSchemaEntity
import com.cymero.mobile.domain.order.entity.RewardMenuEntity
import request.RequestMapper

object PromoSchemaMapper :
    RequestMapper<PromoSchemaResponse, PromoSchemaEntity>() {
    override fun doMap(oldItem: PromoSchemaResponse): PromoSchemaEntity {
        val response = PromoSchemaEntity()

        oldItem.data?.let {
            response.id = it.id
            // Eligibility depends only on rewardValue being non-null.
            response.isEligible = it.rewardValue != null
            // Kotlin's toString on a null value gives the text "null", so a missing rewardValue is
            // stored as "null". The same holds for the menu fields below.
            response.rewardValue = it.rewardValue.toString()
            // Reward menus are appended to the entity's existing list, and items are passed
            // through unchanged.
            it.rewardMenu?.forEach { menu ->
                response.rewardMenu.add(
                    RewardMenuEntity(
                        code = menu.code.toString(),
                        name = menu.name.toString(),
                        label = menu.label.toString(),
                        description = menu.description.toString(),
                        imageURL = menu.imageURL.toString(),
                        thumbnailURL = menu.thumbnailURL.toString(),
                        menuGroupCode = menu.menuGroupCode.toString(),
                        items = menu.items,
                    )
                )
            }
        }

        return response
    }
}
