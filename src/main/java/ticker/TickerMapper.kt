/*
 * Copies a TickerResponse's nested data into a new TickerEntity, replacing a null active flag with
 * false and each null title or content string with an empty string.
 */
package ticker

import com.cymero.mobile.data.setting.entity.TickerResponse
import com.cymero.mobile.domain.setting.entity.TickerEntity
import request.RequestMapper

object TickerMapper : RequestMapper<TickerResponse, TickerEntity>() {
  override fun doMap(oldItem: TickerResponse): TickerEntity {
    return TickerEntity().apply {
      active = oldItem.data.active ?: false
      titleEN= oldItem.data.titleEn?: ""
      titleID = oldItem.data.titleID?: ""
      contentEN = oldItem.data.contentEn?: ""
      contentID = oldItem.data.contentID?: ""
    }
  }
}
